/*
 * Groups the callback interfaces through which ApiRequests reports the outcome of each
 * asynchronous request, plus two UI callbacks for submenu clicks and applied filters. The result
 * callbacks share one shape: a success flag, the parsed body, and a message. The message is empty
 * on success and otherwise carries the HTTP reason or exception text. Implementors register
 * through the setters in ApiRequests.
 */
package remote;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import model.FiltersModel;
import model.HomepageModel;
import model.LajmethomeModel;
import model.SSOResponseModel;
import model.Search.SearchResultModel;
import model.SubmenuModel;
import model.TokenResponseModel;

public class ApiInterface {

    /**
     * Passes the clicked submenu's term and id together in one call.
     */
    public interface CallBacks {
        void onSubMenuClick(String term, int id);
    }

    public interface HomePageDelegate {
        void onHomepageCompleted(boolean isSuccess, HomepageModel homepageModel, String message);
    }

    /**
     * ApiRequests holds a single SearchDelegate, so one implementor receives the results of every
     * search, submenu and category request.
     */
    public interface SearchDelegate {
        void onSearchResultsCompleted(boolean isSuccess, SearchResultModel searchResultModel,
                                      String message);

        void onSearchResultsSubmenuCompleted(boolean isSuccess, HashMap<String, Object> searchResultModel,
                                             String message);

        /**
         * Shared by all three submenu lookups, so the listener cannot tell which variant answered.
         */
        void onSubmenuCompleted(boolean isSuccess, ArrayList<SubmenuModel> submenus, String message);

        void onSearchVeturatCompleted(boolean isSuccess, JsonArray jsonArray, String message);

        void onSearchLajmetCompleted(boolean isSuccess, ArrayList<LajmethomeModel.LajmetItem> lajmenit, String message);

        void onSearchCelularetCompleted(boolean isSuccess, ArrayList<Object> lajmenit, String message);

        void onSearchPunetCompleted(boolean isSuccess, ArrayList<Object> lajmenit, String message);

        void onSearchPatundshmeriCompleted(boolean isSuccess, ArrayList<Object> lajmenit, String message);
    }

    public interface FilterInterface {
        /**
         * Hands back both the raw key/value map and the FiltersModel in one call.
         */
        void onFilterDone(HashMap<String, String> filterMap, FiltersModel filtersModel);
    }

    public interface SSOToken {
        void onCompletedSSOToken(boolean isSuccess, TokenResponseModel body, String message);
    }

    /**
     * One implementor must handle both the verification check and the send-verification result.
     */
    public interface VerifyEmailDelegate {
        void onVerifyEmailCheckCompleted(boolean isSuccess, SSOResponseModel body, String message);

        void onsendVerifyEmailCompleted(boolean isSuccess, SSOResponseModel body, String message);
    }

    public interface SSOResetPassword{
        void onCompletedSSOResetPassword(boolean isSuccess, JsonObject body, String message);
    }
}
