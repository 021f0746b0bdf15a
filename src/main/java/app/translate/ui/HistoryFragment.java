/*
 * Screen that lists saved translations with per-row buttons and a clear-all button. onCreateView
 * sets up a RecyclerView whose SlimAdapter binds rows through HistoryItemBinder, and onResume
 * schedules a reload on the main handler; LoadHistoryTask then pushes the rows into adapter.
 * Delete goes through a confirmation dialog and DeleteHistoryTask, which reloads the list when
 * done, while clear runs DatabaseAsyncTask after its own dialog. speak resolves a speech URL and
 * hands it to PlayAudioRunnable on a background executor. That runnable shares mediaPlayer with
 * the fragment and posts HidePlayProgressRunnable back to handler to hide the spinner.
 */
package app.translate.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.LayoutIds;
import app.resource.ResIds;
import app.db.GoogleTranslator;

import org.androidannotations.api.BackgroundExecutor;

import kotlin.jvm.internal.Intrinsics;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.ViewHolderCreator;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

public final class HistoryFragment extends Fragment {
    /**
     * Set in onCreateView; until then it is null, and LoadHistoryTask turns that into an
     * exception.
     */
    public SlimAdapter adapter;
    /**
     * Bound to the main looper, so runnables posted from background threads, such as
     * HidePlayProgressRunnable, touch views on the UI thread.
     */
    public final Handler handler;
    /**
     * Created lazily by PlayAudioRunnable on a background thread and reused across plays; it is
     * reset before each new source.
     */
    public MediaPlayer mediaPlayer;
    public HashMap viewCache;
    // The delayed reload, kept so that onPause can take it back before the view is gone.
    public final LoadHistoryRunnable reload = new LoadHistoryRunnable(this);
    
    public HistoryFragment() {
        super();
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Plays text in language lang as speech. It cancels background jobs, shows the spinner,
     * resolves a speech URL and starts playback in the background; empty text does nothing at all.
     */
    public final void speak(final String text, final String lang) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        if (lang == null) {
            Intrinsics.checkNotNullParameter(lang, "lang");
            throw null;
        }
        // Cancels background jobs tagged play or translate, interrupting those already running,
        // before the new request starts.
        BackgroundExecutor.cancelAll("play", true);
        BackgroundExecutor.cancelAll("translate", true);
        // TextUtils.isEmpty is true for empty text, so neither the spinner nor a request follows.
        if (!TextUtils.isEmpty(text)) {
            this.setLoading(true);
            try {
                // If fetching the URL throws, the exception is printed and the spinner hidden.
                final String url = GoogleTranslator.INSTANCE.getTtsUrl(text, lang);
                // A null URL goes to the parameter check below, whose exception the catch handles
                // like any failure to fetch.
                if (url != null) {
                    // Returns with the spinner still showing; PlayAudioRunnable hides it once
                    // playback has started or failed.
                    BackgroundExecutor.execute(new PlayAudioRunnable(this, url));
                    return;
                }
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                this.setLoading(false);
            }
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Type type = null;
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        final View translateView = layoutInflater.inflate(LayoutIds.fragment_history, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(translateView, "translateView");
        final Context context = translateView.getContext();
        // Vertical and not reversed, so rows appear in the order the DAO returns them.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setInitialPrefetchItemCount(1);
        final RecyclerView rvHistory = (RecyclerView)translateView.findViewById(ResIds.rvHistory);
        Intrinsics.checkNotNullExpressionValue(rvHistory, "translateView.rvHistory");
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setItemAnimator(new DefaultItemAnimator());
        final SlimAdapter historyAdapter = new SlimAdapter();
        final int itemLayout = LayoutIds.history_item;
        final HistoryItemBinder binder = new HistoryItemBinder(this);
        // Registers the binder under the item type it is declared for
        for (Type genericInterface : HistoryItemBinder.class.getGenericInterfaces()) {
            if (genericInterface instanceof ParameterizedType) {
                final ParameterizedType parameterizedType = (ParameterizedType) genericInterface;
                if (parameterizedType.getRawType().equals(SlimInjector.class)) {
                    // For SlimInjector<History> this is History, so rows of that class are bound
                    // by this binder.
                    type = parameterizedType.getActualTypeArguments()[0];
                    if (!(type instanceof Class)) {
                        throw new IllegalArgumentException("The generic type argument of SlimInjector is NOT support Generic Parameterized Type now, Please using a WRAPPER class install of it directly.");
                    }
                    break;
                }
            }
        }
        // Still null when no directly implemented interface is SlimInjector; registration fails
        // instead of leaving rows unbound.
        if (type == null) {
            throw new IllegalArgumentException();
        }
        // Maps the row class to a creator built from the history_item layout and the binder.
        historyAdapter.creators.put(type, new ViewHolderCreator(historyAdapter, itemLayout, binder));
        rvHistory.setAdapter(historyAdapter);
        // Kept so that LoadHistoryTask can push loaded rows into it.
        this.adapter = historyAdapter;
        final ImageButton btnTrash = (ImageButton)translateView.findViewById(ResIds.btnTrash);
        // The trash button opens the clear-all confirmation.
        btnTrash.setOnClickListener(new ClearHistoryClickListener(this));
        final ProgressBar progressBar = (ProgressBar)translateView.findViewById(ResIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "translateView.progressBar");
        // The spinner stays hidden until playback starts.
        progressBar.setVisibility(View.GONE);
        return translateView;
    }
    
    @Override
    public void onDestroyView() {
        // The view cache is emptied together with the view, so it holds no views of a destroyed
        // layout.
        super.onDestroyView();
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reload runs 200 ms after resume, on the main-looper handler; onPause cancels it.
        this.handler.postDelayed(this.reload, 200L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the reload is removed; spinner updates already posted to handler stay queued.
        this.handler.removeCallbacks(this.reload);
    }
    
    public static final HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    public final void clearHistory() {
        // The confirmation has already happened in ClearHistoryClickListener, so this only starts
        // the clear.
        new DatabaseAsyncTask(this).execute(new Void[0]);
    }

    public final void deleteHistory(final int id) {
        // Each call builds a new task, because an AsyncTask can be executed only once.
        new DeleteHistoryTask(this, id).execute(new Void[0]);
    }
    
    public final SlimAdapter getAdapter() {
        return this.adapter;
    }
    
    public final void loadHistory() {
        // Called from the delayed reload after resume and after each delete; each call queries the
        // database again.
        new LoadHistoryTask(this).execute(new Void[0]);
    }
    
    /**
     * Shows or hides the progress bar: true makes it visible and indeterminate, false hides it and
     * turns indeterminate off. It looks the bar up in the current view on every call, so it needs
     * onCreateView to have run and throws once the view is gone; HidePlayProgressRunnable checks
     * getView before calling it.
     */
    public final void setLoading(final boolean loading) {
        boolean indeterminate = false;
        final ProgressBar indicator;
        if (loading) {
            final View view = this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(view, "view!!");
            final ProgressBar progressBar = (ProgressBar)view.findViewById(ResIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "view!!.progressBar");
            progressBar.setVisibility(View.VISIBLE);
            final View view2 = this.getView();
            if (view2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(view2, "view!!");
            indicator = (ProgressBar)view2.findViewById(ResIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(indicator, "view!!.progressBar");
            indeterminate = true;
        }
        else {
            final View view = this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(view, "view!!");
            final ProgressBar progressBar = (ProgressBar)view.findViewById(ResIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "view!!.progressBar");
            progressBar.setVisibility(View.GONE);
            final View view2 = this.getView();
            if (view2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(view2, "view!!");
            indicator = (ProgressBar)view2.findViewById(ResIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(indicator, "view!!.progressBar");
        }
        // indeterminate starts false and only the loading branch sets it true.
        indicator.setIndeterminate(indeterminate);
    }
}
