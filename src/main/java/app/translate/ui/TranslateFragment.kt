/*
 * Hosts the translation screen. onCreateView binds each control to a listener tagged with an
 * action, and those listeners call back into this fragment's public methods. Typed, spoken or
 * camera-recognised text flows into translateText, which cancels earlier work, shows the progress
 * bar and queues a background translation whose TranslationResult reaches displayResult. The
 * language codes in langFrom and langTo are reloaded from shared preferences on each resume and
 * written back by swapLanguages. Views are looked up through a cache that onDestroyView empties,
 * and a banner ad is rebuilt on every start.
 */
package app.translate.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.db.GoogleTranslator
import app.model.TranslationResult
import app.ocr.OcrResultListener
import app.prefs.LanguagePreferences
import app.prefs.SpeechPreferences
import app.resource.LayoutIds
import app.resource.ResIds
import app.resource.StringIds
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.dralafen.http.CacheConstants
import org.androidannotations.api.BackgroundExecutor as TaskExecutor
import java.io.File
import java.util.HashMap
import java.util.Locale

class TranslateFragment : Fragment() {
    /**
     * Maps view ids to views of the current hierarchy. A stored null is searched again on the next
     * lookup, and onDestroyView empties the map so an id never resolves to a view of a destroyed
     * hierarchy.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Codes passed to Locale for the labels and to the speech recogniser. The empty initial values
     * are replaced in onResume.
     */
    @JvmField var langFrom: String = ""
    @JvmField var langTo: String = ""
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var isPlaying = false

    /**
     * onActivityResult matches this code to run OCR on the captured photo.
     */
    val requestCodeCamera = 106

    lateinit var adView: AdView

    /**
     * When true, onStart uses adUnitId instead of the id from string resources.
     */
    var useTestAdUnit = false
    var adUnitId = "ca-app-pub-3940256099942544/6300978111"

    /**
     * Read by updateLanguageLabels to decide whether the camera button is shown.
     */
    var mIsFromCameraEnabled = true
    var mIsToCameraEnabled = true


    @SuppressLint("SetTextI18n")
    fun updateLanguageLabels(from: String, to: String) {
        // Labels show each code's display name in the device locale, so "en" becomes "English" on
        // an English device.
        val currentTvFrom = view!!.findViewById<TextView>(ResIds.tvLangFrom)
        currentTvFrom.text = Locale(from).displayName
        val currentTvTo = view!!.findViewById<TextView>(ResIds.tvLangTo)
        currentTvTo.text = Locale(to).displayName
        // The camera button is toggled only when langFrom equals one of the two default language
        // strings. For any other code its visibility is left as it was.
        if (langFrom == getString(StringIds.lang_from)) {
            if (mIsFromCameraEnabled) {
                view!!.findViewById<FloatingActionButton>(ResIds.fabCamera).show()
            } else {
                view!!.findViewById<FloatingActionButton>(ResIds.fabCamera).hide()
            }
        } else if (langFrom == getString(StringIds.lang_to)) {
            if (mIsToCameraEnabled) {
                view!!.findViewById<FloatingActionButton>(ResIds.fabCamera).show()
            } else {
                view!!.findViewById<FloatingActionButton>(ResIds.fabCamera).hide()
            }
        }
    }

    fun shareResult() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Throws if the fragment has no view, because findCachedView then returns null.
            val tv = findCachedView(ResIds.tvResult) as TextView?
            putExtra(Intent.EXTRA_TEXT, tv!!.text)
        }
        startActivity(sendIntent, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each control gets a TranslateClickListener carrying an action constant, so one listener
        // class dispatches every button back to this fragment. Copy has its own listener, which
        // takes the root view for a context.
        val root = inflater.inflate(LayoutIds.fragment_translate, container, false)
        root.findViewById<FloatingActionButton>(ResIds.fabSearch).setOnClickListener(
            TranslateClickListener(TranslateClickListener.TRANSLATE, this)
        )
        root.findViewById<FloatingActionButton>(ResIds.fabCamera).setOnClickListener(
            TranslateClickListener(TranslateClickListener.FETCH_FROM_CAMERA, this)
        )
        root.findViewById<FloatingActionButton>(ResIds.fabMic).setOnClickListener(
            TranslateClickListener(TranslateClickListener.VOICE_INPUT, this)
        )
        root.findViewById<ImageButton>(ResIds.btnSwitch).setOnClickListener(
            TranslateClickListener(TranslateClickListener.SWITCH_LANGS, this)
        )
        root.findViewById<ImageButton>(ResIds.btnPaste).setOnClickListener(
            TranslateClickListener(TranslateClickListener.PASTE, this)
        )
        root.findViewById<EditText>(ResIds.edtFrom).addTextChangedListener(
            SearchTextWatcher(
                this
            )
        )
        root.findViewById<ImageButton>(ResIds.btnClear).setOnClickListener(
            TranslateClickListener(TranslateClickListener.CLEAR, this)
        )
        root.findViewById<ImageButton>(ResIds.btnPlayFrom).setOnClickListener(
            TranslateClickListener(TranslateClickListener.SPEAK_TRANSLATE_FROM, this)
        )
        root.findViewById<ImageButton>(ResIds.btnPlayTo).setOnClickListener(
            TranslateClickListener(TranslateClickListener.SPEAK_TRANSLATE_TO, this)
        )
        root.findViewById<ImageButton>(ResIds.btnCopy).setOnClickListener(
            CopyClickListener(this, root)
        )
        root.findViewById<ImageButton>(ResIds.btnShare).setOnClickListener(
            TranslateClickListener(TranslateClickListener.SHARE, this)
        )

        // Progress starts hidden, and setProgressVisible shows it while translation or playback is
        // pending.
        val mProgressBar = root.findViewById<ProgressBar>(ResIds.progressBar)
        mProgressBar.visibility = ProgressBar.GONE
        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        // start of RestoreTabState
        var mPref: SharedPreferences =
            view!!.context.getSharedPreferences(CacheConstants.TAG, Context.MODE_PRIVATE)
        // Falls back to the default language strings when nothing is saved, so the non-null
        // assertion holds.
        langFrom = mPref.getString(LanguagePreferences.getLangFromKey(), getString(StringIds.lang_from))!!
        mPref = view!!.context.getSharedPreferences(CacheConstants.TAG, Context.MODE_PRIVATE)
        langTo = mPref.getString(LanguagePreferences.getLangToKey(), getString(StringIds.lang_to))!!
        // Labels and camera-button visibility are refreshed from the restored codes before OCR is
        // set up.
        updateLanguageLabels(langFrom, langTo)
        // end of RestoreTabState

        // Initialize baidu OCR
        OCR.getInstance(view!!.context).initAccessToken(
            LicenseResultListener(this),
            view!!.context.applicationContext
        )
    }

    override fun onStart() {
        super.onStart()

        // start of AdMobBanner
        // Use an AdSize object to specify the banner ad size
        adView = AdView(view!!.context)
        // A new AdView is built on every start. The smart-banner size adapts to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.adUnitId = if (useTestAdUnit) {
            adUnitId
        } else {
            getString(StringIds.admob_banner_key)
        }
        val rlTranslate = view!!.findViewById<RelativeLayout>(ResIds.adLayout)
        val adRequest = AdRequest.Builder()
                .build()
        // AdViewListener receives this fragment and the ad layout along with the banner's load
        // callbacks.
        adView.adListener = AdViewListener(
            this,
            rlTranslate
        )
        adView.loadAd(adRequest)
        // end of AdMobBanner
    }

    fun translateText(inputText: String) {
        // cancel pending playback and translation tasks
        TaskExecutor.cancelAll("play", true)
        // Both playback and translation tasks are cancelled, interrupting any that are running, so
        // earlier work does not compete with this request.
        TaskExecutor.cancelAll("translate", true)
        hideKeyboard()
        setProgressVisible(true)
        // Empty input is not rejected here, and the speech path can pass an empty string.
        TaskExecutor.execute(
            TranslateTask(this, inputText, "translate", 0, "")
        )
    }

    /**
     * The request code is the one onActivityResult checks before it reads the recognised text.
     * Failures to launch, such as no recogniser being installed, are only logged.
     */
    fun startVoiceInput() {
        try {
            val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
            intent.putExtra("android.speech.extra.LANGUAGE", langFrom)
            // Up to three hypotheses are requested in the source language, and onActivityResult
            // uses only the first.
            intent.putExtra("android.speech.extra.MAX_RESULTS", 3)
            startActivityForResult(intent, LanguagePreferences.getSpeechRequestCode(), null)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    fun setInputAndTranslate(inputText: String) {
        // Empty input does nothing. Otherwise the source field is filled first, so the screen
        // matches the request.
        if (!TextUtils.isEmpty(inputText)) {
            val activity = this.activity!!
            // The field is found through the host activity rather than the view cache.
            val edtFrom = activity.findViewById<View>(ResIds.edtFrom) as EditText
            edtFrom.setText(inputText)
            translateText(inputText)
        }
    }

    fun displayResult(result: TranslationResult?) {
        // A null result throws. An empty joined translation leaves every field unchanged,
        // including the phonetic and dictionary views.
        val speechText = result!!.joinedTranslations()
        if (!TextUtils.isEmpty(speechText)) {
            // With auto-speak on, playback is queued before the text is shown. The phonetic view
            // below is only written when its preference is on, so otherwise it keeps earlier text.
            if (SpeechPreferences.getBoolean(
                    view!!.context,
                    SpeechPreferences.getAutoSpeakKey()
                )
            ) {
                speak(speechText, langTo)
            }

            // display translation result
            (findCachedView(ResIds.tvResult) as TextView?)!!.text = speechText

            // display transliteration
            if (SpeechPreferences.getBoolean(
                    view!!.context,
                    SpeechPreferences.getDisplayPhoneticKey()
                )
            ) {
                (findCachedView(ResIds.tvPhonetic) as TextView?)!!.text = result.transliteration
            }

            // bilingual dict
            val tvDictionary =
                findCachedView(ResIds.tvDictionary) as EditText?
            var dict: String? = ""
            // Each dictionary entry adds a grey italic part-of-speech line and then its terms
            // line, so two entries give four lines separated by br tags. With no entries dict
            // stays empty and the field is cleared.
            if (result.dicts != null && result.dicts!!.size > 0) {
                val sb = StringBuffer()
                for (dt in result.dicts!!) {
                    sb.append("<i>")
                    sb.append("<font color='#999999'>")
                    sb.append(dt!!.pos)
                    sb.append("</font>")
                    sb.append("</i>")
                    sb.append("<br />")
                    sb.append(dt.terms)
                    sb.append("<br />")
                }
                dict = sb.toString()
            }
            // Html.fromHtml turns the markup into styled text for the editable dictionary field.
            tvDictionary!!.setText(Html.fromHtml(dict))
        }
    }

    fun speak(inputText: String, lang: String) {
        // Speaking cancels pending translation too, so a new translation or playback replaces
        // whatever either method queued before.
        TaskExecutor.cancelAll("play", true)
        TaskExecutor.cancelAll("translate", true)
        if (!TextUtils.isEmpty(inputText)) {
            hideKeyboard()
            setProgressVisible(true)
            try {
                // This method hides the progress bar only when building the TTS URL fails. On
                // success it leaves the bar visible while PlaybackRunnable is queued.
                val ttsURL = GoogleTranslator.INSTANCE.getTtsUrl(inputText, lang)
                TaskExecutor.execute(
                    PlaybackRunnable(this, ttsURL)
                )
            } catch (error: Exception) {
                error.printStackTrace()
                setProgressVisible(false)
            }
        }
    }

    /**
     * Returns null without caching when the fragment has no view. A missing id is stored as null
     * and searched again on the next call, so a view that appears later is still found.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            val parent = view ?: return null
            v = parent.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            // Indeterminate mode is switched together with visibility, because the bar shows no
            // measured progress.
            val mProgressBar = view!!.findViewById<ProgressBar>(ResIds.progressBar)
            mProgressBar.visibility = ProgressBar.VISIBLE
            view!!.findViewById<ProgressBar>(ResIds.progressBar).isIndeterminate = true
        } else {
            val mProgressBar = view!!.findViewById<ProgressBar>(ResIds.progressBar)
            mProgressBar.visibility = ProgressBar.GONE
            view!!.findViewById<ProgressBar>(ResIds.progressBar).isIndeterminate = false
        }
    }

    fun hideKeyboard() {
        val imm =
            view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard on screen if it was shown forcibly.
        imm.hideSoftInputFromWindow(
            view!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    // "-TW" for Taiwan and Hong Kong locales, empty otherwise
    val localeSuffix: String
        get() {
            val locale: Locale
            // API 24 added the locale list, and earlier releases expose only the single locale
            // field. For a zh-HK device, country "HK" yields "-TW".
            locale = if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
            val country = locale.country
            val tw = country == "TW"
            val hk = country == "HK"
            return if (hk || tw) {
                "-TW"
            } else {
                ""
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The photo is read from pic.jpg in the app's files directory and sent to OCR with
        // orientation and language detection. The recognised text returns through
        // RecognitionResultCallback.
        if (requestCode == requestCodeCamera && resultCode == Activity.RESULT_OK) {
            val context = view!!.context
            val filePath = File(
                view!!.context.filesDir, "pic.jpg"
            ).absolutePath
            val opt = GeneralBasicParams()
            opt.setDetectDirection(true)
            opt.setImageFile(File(filePath)) // 设置本地图片资源
            opt.setDetectLanguage(true) // 是否检测语言
            OCR.getInstance(context).recognizeGeneralBasic(
                opt,
                OcrResultListener(RecognitionResultCallback(this))
            )
        } else {
            // speech recognition result
            if (requestCode == LanguagePreferences.getSpeechRequestCode() && resultCode == Activity.RESULT_OK) {
                // With no result list the input becomes an empty string, which is still written to
                // the field and passed to translateText.
                val text = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val inputText = if (text == null) "" else text[0]
                (findCachedView(ResIds.edtFrom) as EditText?)!!.setText(inputText)
                translateText(inputText)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TranslateFragment {
            return TranslateFragment()
        }

        /**
         * Swaps the two codes, saves both with commit, which writes synchronously, and then
         * refreshes the labels. For example, from "en" to "fr" becomes from "fr" to "en".
         */
        @JvmStatic
        fun swapLanguages(parent: TranslateFragment) {
            // swap language
            val tmp = parent.langFrom
            parent.langFrom = parent.langTo
            parent.langTo = tmp

            // save language
            val ctx = parent.view!!.context
            val key1 = LanguagePreferences.getLangFromKey()
            val value1 = parent.langFrom
            // Both codes go to the same preferences file that onResume reads, so the swap survives
            // a resume.
            val sp1 = ctx.getSharedPreferences(
                CacheConstants.TAG, Context.MODE_PRIVATE)
            val editor1 = sp1.edit()
            editor1.putString(key1, value1)
            editor1.commit()

            val ctx2 = parent.view!!.context
            val key2 = LanguagePreferences.getLangToKey()
            val value2 = parent.langTo
            val sp2 = ctx2.getSharedPreferences(
                CacheConstants.TAG, Context.MODE_PRIVATE)
            val editor2 = sp2.edit()
            editor2.putString(key2, value2)
            editor2.commit()
            parent.updateLanguageLabels(parent.langFrom, parent.langTo)
        }
    }
}
