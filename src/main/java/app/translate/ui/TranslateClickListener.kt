/*
 * Dispatches clicks on the translate page to a TranslateFragment, with the action fixed by the
 * actionId given at construction. Most actions read or write the edtFrom input or the tvResult
 * text in the fragment's view. They then pass the work to fragment methods such as translateText,
 * speak, shareResult or startVoiceInput. The camera action starts an OCR capture activity, and its
 * result returns to the fragment under requestCodeCamera.
 */
package app.translate.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.resource.ResIds
import com.baidu.ocr.ui.camera.CameraActivity
import java.io.File

/**
 * target is typed Any and cast to TranslateFragment inside each branch, so a wrong type throws
 * ClassCastException only when a click arrives.
 */
class TranslateClickListener(private val actionId : Int, private val target : Any): View.OnClickListener{
    companion object{
       const val SHARE = 0;
       const val TRANSLATE = 1;
       const val FETCH_FROM_CAMERA = 2;
       const val VOICE_INPUT = 3;
       const val SWITCH_LANGS = 4;
       const val PASTE = 5;
       const val CLEAR = 6;
       const val SPEAK_TRANSLATE_FROM = 7;
       const val  SPEAK_TRANSLATE_TO = 8;
    }

    override fun onClick(view: View) {
        when(actionId){
            TranslateClickListener.SHARE -> (target as TranslateFragment).shareResult()

            TranslateClickListener.TRANSLATE -> {
                val edtFrom = (target as TranslateFragment).requireView().findViewById<EditText>(ResIds.edtFrom);
                (target as TranslateFragment).translateText(edtFrom.text.toString());
            }

            TranslateClickListener.FETCH_FROM_CAMERA -> {

                    // When isPlaying is false, a short toast reports that the OCR engine failed to
                    // initialize and nothing is launched. The two checks are opposite conditions,
                    // so exactly one of them runs per click.
                    if(! (target as TranslateFragment).isPlaying){

                        val text = "failed to initialize OCR engine";
                        val duration = Toast.LENGTH_SHORT

                        val toast = Toast.makeText(target.view!!.context, text, duration)
                        toast.show()
                    }

                    if( (target as TranslateFragment).isPlaying){

                        val intent = Intent(target.view!!.context, CameraActivity::class.java);
                        // The capture is written to pic.jpg in the app's private files directory,
                        // so each new capture replaces the last one.
                        intent.putExtra("outputFilePath",  File(target.view!!.context.filesDir, "pic.jpg").absolutePath);
                        intent.putExtra("contentType", "general")

                        // Because the activity is started from the fragment, the result is
                        // delivered to the fragment's onActivityResult with requestCodeCamera.
                        target.startActivityForResult(intent, (target as TranslateFragment).requestCodeCamera, null);
                    }
            }

            TranslateClickListener.VOICE_INPUT -> (target as TranslateFragment).startVoiceInput()

            TranslateClickListener.SWITCH_LANGS ->  TranslateFragment.swapLanguages(target as TranslateFragment)

            TranslateClickListener.PASTE -> {
                val view = (target as TranslateFragment).view!!;
                val clipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
                // An empty clipboard yields null, and TextUtils.isEmpty treats null and "" alike,
                // so the input box is left unchanged when there is no text to paste.
                val str = clipboardManager.text?.toString();
                if(!TextUtils.isEmpty(str))
                    view.findViewById<EditText>(ResIds.edtFrom).setText(str);

             }

             TranslateClickListener.CLEAR -> {
                (target as TranslateFragment).requireView().findViewById<EditText>(ResIds.edtFrom).setText("");
            }

             TranslateClickListener.SPEAK_TRANSLATE_FROM ->  {
                val edtFrom = (target as TranslateFragment).requireView().findViewById<EditText>(ResIds.edtFrom);
                (target as TranslateFragment).speak(edtFrom.text.toString(), (target as TranslateFragment).langFrom);
             }

             TranslateClickListener.SPEAK_TRANSLATE_TO -> {
                // Shadows the field with a cast local so the rest of the branch avoids repeating
                // the cast.
                val target = target as TranslateFragment;
                val result = target.requireView().findViewById<TextView>(ResIds.tvResult);

                target.speak(result.text.toString(), target.langTo);
            }

             else -> throw NullPointerException();
        }
    }

}
