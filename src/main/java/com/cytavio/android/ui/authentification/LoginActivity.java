package com.cytavio.android.ui.authentification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.cytavio.android.R;
import com.cytavio.android.base.BaseActivity;
import com.cytavio.android.databinding.LoginBinding;
import com.cytavio.android.utils.CommonFunctions;
import com.cytavio.android.utils.Resource;
import com.facebook.CallbackManager;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Log in with e-mail and password, or with Facebook. A valid form sends the login; on success
 * the user is kept (by the view model) and the app goes on to the main screen, or back to the
 * hike screen that asked for a login (favourites, download).
 */
public class LoginActivity extends BaseActivity<LoginBinding, LoginViewModel> {

    private static final String TAG = "LoginActivity";

    /** Set on each tap of the button; the first alert shown clears it. */
    public static boolean showAlert = true;
    /** The login was asked for by a hike's favourite button. */
    public static boolean fromFavorite = false;
    /** The login was asked for by a hike's download button. */
    public static boolean fromDownload = false;
    /** Set by the main screen's favourites entry. */
    public static boolean isFromFavorite = false;

    /** The login screen shown, so the register screen can close it. */
    public static class LoginActivityClass {
        @Nullable
        public static Activity activityLogin;
    }

    private CallbackManager mCallbackManager;
    private boolean facebookClicked;

    @Inject
    public LoginActivity() {
    }

    public static void setFromFavorite(boolean fromFavorite) {
        LoginActivity.fromFavorite = fromFavorite;
    }

    public static void setFromDownload(boolean fromDownload) {
        LoginActivity.fromDownload = fromDownload;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivityClass.activityLogin = this;
        getBinding().setLifecycleOwner(this);
        mCallbackManager = CallbackManager.Factory.create();
        facebookClicked = Boolean.TRUE.equals(getViewModel().getBtnFBCliked().getValue());
        observeData();
    }

    private void observeData() {
        final LoginViewModel viewModel = getViewModel();
        viewModel.getFinishActivity().observe(this, finish -> {
            CommonFunctions.HideKeyboard(this);
            if (finish) {
                finish();
            }
        });
        viewModel.isValideEmail().observe(this, valid -> {
            CommonFunctions.HideKeyboard(this);
            if (!valid && showAlert) {
                CommonFunctions.showAlert(this, getString(R.string.attention), getString(R.string.alert_error_email));
                viewModel.isValideEmail().setValue(true);
                showAlert = false;
            }
        });
        viewModel.isValidePassword().observe(this, valid -> {
            CommonFunctions.HideKeyboard(this);
            if (!valid && showAlert) {
                CommonFunctions.showAlert(this, getString(R.string.attention), getString(R.string.alert_error_password));
                viewModel.isValidePassword().setValue(true);
                showAlert = false;
            }
        });
        viewModel.getAllInputsisValid().observe(this, valid -> {
            if (valid) {
                CommonFunctions.HideKeyboard(this);
                observeLogin();
            }
        });
        // the button toggles the value: each change is a tap
        viewModel.getBtnFBCliked().observe(this, clicked -> {
            if (clicked != facebookClicked) {
                facebookClicked = clicked;
                viewModel.loginFBConnection(this, mCallbackManager);
            }
        });
        // set once Facebook has given the account
        viewModel.getUserIdFromFB().observe(this, token -> {
            if (token != null && !token.isEmpty()) {
                viewModel.getUserIdFromFB().setValue("");
                observeLoginWithFacebook();
            }
        });
    }

    private void observeLogin() {
        getViewModel().getData().removeObservers(this);
        getViewModel().observeLoginData().observe(this, this::onLoginResult);
    }

    private void observeLoginWithFacebook() {
        JSONObject user = getViewModel().getUserSelected();
        getViewModel().getMDataFB().removeObservers(this);
        getViewModel().observeLoginDataWithFacebook(
                user.optString("email"),
                user.optString("first_name"),
                user.optString("last_name"),
                user.optString("id"),
                getViewModel().getTokenSelected()
        ).observe(this, this::onLoginResult);
    }

    private void onLoginResult(@Nullable Resource<?> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.getStatus()) {
            case LOADING:
                Log.d(TAG, "onChanged: LOADING...");
                break;
            case SUCCESS:
                Log.d(TAG, "onChanged: logged in");
                setResult(4);
                if (!fromFavorite && !fromDownload) {
                    getViewModel().goToMainActivity(this);
                }
                finish();
                break;
            case ERROR:
                Log.e(TAG, "onChanged: ERROR..." + resource.getMessage());
                if (resource.getMessage() != null) {
                    showAlertDialogMsg(getString(R.string.app_name), resource.getMessage(), this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoginActivityClass.activityLogin == this) {
            LoginActivityClass.activityLogin = null;
        }
        // a rotation keeps them for the login screen made again
        if (isFinishing()) {
            fromFavorite = false;
            fromDownload = false;
        }
    }
}
