/*
 * Turns a tap on a history row into one of three actions chosen by actionId. It can speak the
 * saved query in its source language, speak the saved translation in its target language, or copy
 * both to the clipboard and show a short toast. The target must be a HistoryItemBinder, and its
 * fragment does the speaking. The historyItem must be a History.
 */
package app.translate.ui

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.resource.StringIds
import app.model.History

class HistoryClickListener(private val actionId : Int, private val target : Any, private val historyItem : Any) : View.OnClickListener{

    companion object{
   const val SPEAK_QUERY = 0
   const val SPEAK_TRANS = 1
   const val COPY_TRANS = 2
    }

    override fun onClick(view: View) {
        when(actionId){

            HistoryClickListener.SPEAK_QUERY ->
                (target as HistoryItemBinder).fragment.speak((historyItem as History).query, (historyItem as History).langFrom);

            HistoryClickListener.SPEAK_TRANS ->
             (target as HistoryItemBinder).fragment.speak((historyItem as History).trans, (historyItem as History).langTo);


            HistoryClickListener.COPY_TRANS -> {
                // Throws if the fragment has no view at click time, because of the !! on
                // Fragment.view.
                val mView = (target as HistoryItemBinder).fragment.view!!;
                val context = mView.context;

                // The query and translation are copied as two lines, with the query first.
                val str = ((historyItem as History).query + "\n" + (historyItem as History).trans);
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
                if(!TextUtils.isEmpty(str)){
                    clipboardManager.setText(str);

                    val msg = StringIds.msg_translation_copied;

                    val duration = Toast.LENGTH_SHORT
                    val toast = Toast.makeText(context, context.resources.getText(msg), duration);

                    toast.show();
                }
            }

            else -> throw NullPointerException()
        }

    }
}
