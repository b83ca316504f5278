/*
 * First join step: collects first name, last name and birthday, with the birthday filled from a
 * date picker rather than typed. onCreateView inflates and binds the views. onViewCreated then
 * links focus and touch on the birthday field to the picker, and the next button to validation.
 * When all three fields hold text, their values are copied into the static strings and the flow
 * moves to JoinStepTwo. Otherwise an error dialog is shown.
 */
package fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import brilalor.com.CustomFragment;
import brilalor.com.LoginHolder;
import brilalor.com.R;

import java.util.Calendar;

public class JoinStepOne extends CustomFragment {

    @Bind(R.id.met_first_name) public MaterialEditText met_first_name;
    @Bind(R.id.met_last_name) public MaterialEditText met_last_name;
    @Bind(R.id.met_birthday) public MaterialEditText met_birthday;

    @Bind(R.id.iv_next)
    ImageView iv_next;

    /**
     * These are static, so the values outlive this fragment instance and other classes can read
     * them; they stay empty until the next button passes validation.
     */
    public static String EMRI = "";
    public static String MBIEMRI = "";
    public static String DATLINDA = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.join_step_one_fragment, container,false);
        ButterKnife.bind(this, content);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 1 i login Fragment(JoinStepOne)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 1 i login Fragment(JoinStepOne)", "U hap");
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the picker whenever the field gains focus, not only on touch.
        met_birthday.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                openDatePickerDialog();
            }
        });

        met_birthday.setOnTouchListener((v, event) -> {
            // Returning true on ACTION_UP consumes the lift, while other actions return false so
            // the default touch handling still runs.
            boolean flag = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                openDatePickerDialog();
            } else {
                flag = false;
            }
            return flag;
        });

        iv_next.setOnClickListener(v -> {
            if(met_first_name.length()>0 && met_last_name.length()>0 && met_birthday.length()>0) {
                EMRI = met_first_name.getText().toString();
                MBIEMRI = met_last_name.getText().toString();
                DATLINDA = met_birthday.getText().toString();

                openFragment(new JoinStepTwo(), R.id.rl_login_fragment_holder, false, true, true);
            } else {
                showErrorDialog("", "", "", "");
            }
        });
    }

    void openDatePickerDialog() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // DatePickerDialog months start at zero, so picking 5 March 1990 gives monthOfYear 2
            // and the text "5/3/1990"; day and month get no leading zero.
            String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
            met_birthday.setText(date);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginHolder.instance.setTitleBar("", 50);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 1 i login Fragment(JoinStepOne)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 1 i login Fragment(JoinStepOne)", "U hap");
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }



}
