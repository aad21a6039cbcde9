/*
 * Fragment base that owns a ViewBinding and a MainScope-backed coroutine scope, and it is
 * registered with EventBus from onCreate until onDestroy. onCreateView builds the binding through
 * the subclass's getViewBinding. After that, onViewCreated calls initView and then initData, and
 * onDestroy cancels the scope and unregisters from EventBus.
 */
package com.dalridor.chatai.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB : ViewBinding> : Fragment(), HandlerHost,
    CoroutineScope {
    private val scope = MainScope()
    val TAG: String = javaClass.simpleName + "==========="

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Reading binding before onCreateView or getRootView assigns it throws
     * UninitializedPropertyAccessException, and the binding is not cleared when the view is
     * destroyed.
     */
    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }

    /**
     * Lets a caller supply a prebuilt binding, which replaces the stored one and returns its root.
     */
    open fun getRootView(binding: VB): View {
        _binding = binding
        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancellation happens in onDestroy rather than onDestroyView, so coroutines outlive a
        // destroyed view for as long as the fragment remains.
        cancel()

        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
