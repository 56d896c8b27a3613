package com.tormerio.connect.connect.activities

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.tormerio.connect.connect.extensions.VariableWithoutInit

/**
 * An EditText that reports when its selection was copied from the text context menu.
 */
class OnCopyActionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Emits true after each copy action; nothing is emitted before the first copy.
     */
    val isCopied = VariableWithoutInit<Boolean>()

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        if (id == android.R.id.copy) {
            isCopied.value = true
        }
        return consumed
    }
}
