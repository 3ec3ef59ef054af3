/*
 * Base dialog fragment that inflates a ViewBinding in onCreateView and drops it in onDestroyView,
 * so the binding exists only while the view does. onCreate sets a no-title style with the subclass
 * theme, onViewCreated runs initView then initAfterView, and onStart calls loadData. show adds the
 * fragment through its own transaction, and dismissSafely dismisses even after state is saved.
 */
package com.galdador.threebody.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * VB view bind
 *
 * @param VB
 * @property binding ViewBinding
 * @constructor
 */
abstract class BaseDialogFragment<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : DialogFragment() {

    private var dismissListener: ((dialog: DialogInterface) -> Unit)? = null
    /**
     * Assigned in onAttach; appContext returns this same object, and both throw if read before
     * attach.
     */
    protected lateinit var mContext: Context
    protected val appContext: Context get() = mContext
    private var _binding: VB? = null

    protected val binding: VB
        // Throws outside the view's lifetime; isBindingReleased() tells whether it is safe to
        // read.
        get() = _binding!!

    /**
     * Theme style resource of the dialog
     *
     * @return Int
     */
    abstract fun getThemeResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style and theme to take
        // effect.
        setStyle(STYLE_NO_TITLE, getThemeResId())
    }

    /**
     * init view and listener ...
     *
     */
    abstract fun initView()

    /**
     * data loading(fetch data and setup data),
     * not suggested operate view here;
     */
    abstract fun loadData()

    protected open fun initAfterView() {}

    fun dismissSafely() {
        dismissAllowingStateLoss()
    }

    protected fun isBindingReleased(): Boolean = _binding == null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's layoutInflater property, not the inflater argument.
        _binding = bindingInflater.invoke(layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAfterView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            val transaction = fragmentManager.beginTransaction()
            // Removing an already added instance in the same transaction lets show be called again
            // without adding the fragment twice.
            if (this.isAdded) {
                transaction.remove(this)
            }
            // The class's simple name is the tag, so every instance of one class shares the same
            // tag.
            transaction.add(this, this.javaClass.simpleName)
            transaction.commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so loadData repeats whenever the dialog returns to the started
        // state.
        loadData()
    }

}
