/*
 * Copies the translated text from the fragment's result view to the system clipboard on click and
 * confirms it with a short toast. The clicked view is ignored, and the context comes from the root
 * view passed in.
 */
package app.translate.ui

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.resource.ResIds
import app.resource.StringIds

class CopyClickListener(
    private val owner: TranslateFragment,
    private val viewHolder: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = viewHolder.context
        val tv = owner.findCachedView(ResIds.tvResult) as TextView?
        val text = tv!!.text.toString()
        val clipboard = context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // An empty result leaves the clipboard untouched and shows no toast.
        if (!TextUtils.isEmpty(text)) {
            clipboard.text = text
            Toast.makeText(
                context,
                context.resources.getText(StringIds.msg_translation_copied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
