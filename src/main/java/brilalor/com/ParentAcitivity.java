/*
 * Base activity whose onCreate passes itself to Utils.getDeviceHeightWidth. The menu, fragment,
 * web view, dialog and loader methods all have empty bodies here. The lifecycle and permission
 * overrides only call super.
 */
package brilalor.com;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import model.CkaMendonBrilalor;

import utils.Utils;

public class ParentAcitivity extends FragmentActivity {


	/**
	 * Static and never assigned in this class, so it stays null unless set from outside.
	 */
	public static ParentAcitivity parentInstance;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, on every creation of the activity, including when it is
		// recreated.
		Utils.getDeviceHeightWidth(this);

	}

	/**
	 * The body is empty, so calling this on the class itself has no effect; the same holds for the
	 * methods below.
	 */
	public void openFragment(CustomFragment customFragment, int container, boolean addToStack, boolean replace, boolean callResume) {

	}


	public void enableLeftMenu(boolean openMenu) {


	}

	public void openWebView(String title, String url) {

	}

	public void openCkaMendonBrilalor(ArrayList<CkaMendonBrilalor> mendonGjirafalist) {


	}

	public void showErrorDialog(String title, String message, String action, String cancel) {


	}

	public void updateLeftMenu(int position) {

	}

	public void showBrilalorLoader() {


	}

	public void hideBrilalorLoader() {


	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);


	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}
}
