package common

import android.view.View

import androidx.databinding.ViewDataBinding

/**
 * Base of the hand-written bindings of plain layouts: they bind no variables and observe no fields.
 */
abstract class LayoutBinding(root: View) : ViewDataBinding(null, root, 0) {
    protected fun <T : View> find(id: Int): T = root.findViewById<T>(id)!!

    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}
