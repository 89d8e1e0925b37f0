/*
 * Base activity that makes the status bar translucent on creation and swaps fragments into the
 * R.id.mp_sdk_frame_layout container. openFragment and addFragment run the same steps. Each first
 * skips the request when a fragment of the same simple class name already sits at the top
 * back-stack position. It then replaces the container content, tags it with the simple class name,
 * and can push the change onto the back stack. Finally it commits and runs pending transactions at
 * once. hideKeyboard clears focus and hides the soft keyboard, and the lifecycle overrides only
 * delegate to the superclass.
 */
package com.dallevex.MPMhikesPresentation.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.MPMhikesPresentation.R;

public class BaseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists; the same call sits in the
        // PersistableBundle overload, so either creation path ends with a translucent status bar.
        setStatusBarTranslucent(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setStatusBarTranslucent(true);
    }

    /**
     * true adds FLAG_TRANSLUCENT_STATUS to the window and false clears it, so a subclass can undo
     * the default set in onCreate.
     */
    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    public void openFragment(Fragment fragment, boolean isAddToBackStack) {
        FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
        try {
                // The duplicate check runs only with a non-empty back stack, and the size guard
                // keeps get(count - 1) in bounds. Example: back stack count 2 and 3 attached
                // fragments, so the fragment at index 1 is compared.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    if(getSupportFragmentManager().getFragments().size()>=getSupportFragmentManager().getBackStackEntryCount()) {
                        Fragment backStackFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1);
                        // Classes are compared by simple name, so a new instance of the same class
                        // counts as a duplicate; the method then returns with the begun
                        // transaction left uncommitted.
                        if (backStackFragment != null)
                            if (backStackFragment.getClass().getSimpleName().equals(fragment.getClass().getSimpleName()))
                                return;
                    }
                }
                // replace removes whatever the container holds; the simple class name serves as
                // both the fragment tag and, below, the back-stack entry name.
                transaction.replace(R.id.mp_sdk_frame_layout, fragment, fragment.getClass().getSimpleName());
                if (isAddToBackStack) {
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                }
                transaction.commit();
                // Applies the commit synchronously, so the back-stack count and fragment list read
                // by the next call already include this fragment.
                getSupportFragmentManager().executePendingTransactions();
        } catch (IllegalStateException illegalStateException) {
            // commit throws IllegalStateException once the activity state is saved; the exception
            // is printed and the fragment is not shown.
            illegalStateException.printStackTrace();
        }
    }

    /**
     * Returns null on an empty back stack; otherwise looks up the fragment whose tag is the index
     * as a decimal string, e.g. index 2 finds tag "2".
     */
    private Fragment getFragmentAt(int index) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return getSupportFragmentManager().findFragmentByTag(Integer.toString(index));
        }
        return null;
    }


    /**
     * Same duplicate check, replace, optional back-stack push and immediate execution as
     * openFragment.
     */
    public void addFragment(Fragment fragment, boolean isAddToBackStack) {

        FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                if(getSupportFragmentManager().getFragments().size()>=getSupportFragmentManager().getBackStackEntryCount()) {
                    Fragment backStackFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1);
                    if (backStackFragment != null)
                        if (backStackFragment.getClass().getSimpleName().equals(fragment.getClass().getSimpleName()))
                            return;
                }
            }
            transaction.replace(R.id.mp_sdk_frame_layout, fragment,fragment.getClass().getSimpleName());
            if (isAddToBackStack) {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();


        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
    }




    /**
     * Focus is cleared on the given view first. Hiding then uses the view that held focus in the
     * window before clearing, so nothing hides when no view was focused.
     */
    public void hideKeyboard(View view){
        View focused = getCurrentFocus();
        if(view!=null) {
            view.clearFocus();
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focused != null){
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
