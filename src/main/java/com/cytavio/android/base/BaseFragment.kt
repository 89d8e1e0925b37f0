/*
 * Base class for data-bound fragments that wraps each subclass layout in the shared fragment_base
 * frame. onCreateView inflates the frame and the subclass layout as a detached binding. It then
 * gets the view model from the injected factory, passes it to the binding and adds the binding
 * root to the frame's container at full size. Subclasses supply the layout, the view-model class
 * and a reload hook.
 */
package com.cytavio.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cytavio.android.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : DaggerFragment() {
    protected lateinit var binding: B
    protected var mContainer: RelativeLayout? = null
    private var mRefresh: LinearLayout? = null
    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory
    @Inject
    lateinit var viewModel: VM

    /** get layout id */
    @LayoutRes
    protected abstract fun layoutId(): Int

    /** get the ViewModel Class */
    abstract fun getViewModelClass(): Class<VM>

    /** fragment reload */
    abstract fun onFragmentReload()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        val view = inflater.inflate(R.layout.fragment_base, null)
        // Throws if the fragment has no activity. The layout is inflated without a parent and not
        // attached, so its root is added to the container below.
        binding = DataBindingUtil.inflate(activity!!.getLayoutInflater(), layoutId(), null, false)
        val lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
        viewModel = ViewModelProviders.of(this, providerFactory).get(getViewModelClass())
        // data-binding variable id 1 holds the view model
        binding.setVariable(1, viewModel)
        // Set explicitly because a root inflated without a parent has no RelativeLayout params of
        // its own.
        binding.root.layoutParams = lp
        // The container stays reachable to subclasses through mContainer after the view is
        // created.
        mContainer = view.findViewById<View>(R.id.container) as RelativeLayout
        mContainer!!.addView(binding.root)
        return view
    }
}
