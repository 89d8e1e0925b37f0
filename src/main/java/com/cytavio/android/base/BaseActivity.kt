/*
 * Base class for data-bound activities. onCreate gets the view model from the injected factory,
 * stores the activity as context, then inflates the subclass layout and passes the view model to
 * the binding. Subclasses supply the layout and the view-model class. binding and viewModel can be
 * used only after super.onCreate returns. A helper shows a titled, cancelable alert.
 */
package com.cytavio.android.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import org.jetbrains.anko.runOnUiThread

abstract class BaseActivity<B: ViewDataBinding, VM : ViewModel> : DaggerAppCompatActivity() {
    val TAG: String = "BaseActivity"
    lateinit var binding: B
        protected set
    lateinit var context: Activity
    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory
    @Inject
    lateinit var viewModel : VM

    /** get layout id */
    @LayoutRes
    protected abstract fun layoutId(): Int

    /** get the ViewModel Class */
    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the injected viewModel with the instance the ViewModelProvider keeps for this
        // activity, so the same object survives configuration changes.
        viewModel = ViewModelProviders.of(this, providerFactory).get(getViewModelClass())
        context = this
        // Must come after viewModel is assigned, because the binding receives it right away.
        bindContentView(layoutId())
    }

    private fun bindContentView(layoutId: Int){
        binding = DataBindingUtil.setContentView(this, layoutId)
        // data-binding variable id 1 holds the view model
        binding.setVariable(1, viewModel)
    }

    fun showAlertDialogMsg(title : String, msg : String, ctx : Context){
        // The dialog is built and shown on the UI thread, so callers may invoke this from a
        // background thread; OK simply cancels it.
        ctx.runOnUiThread{
            val builderView : AlertDialog.Builder = AlertDialog.Builder(ctx)
            builderView.setMessage(msg).setCancelable(true)
                .setPositiveButton("OK", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int -> dialogInterface.cancel()

                })
            var dialog = builderView.create()
            dialog.setTitle(title)
            dialog.show()
        }
    }
}
