/*
 * Binds one History row into the history_item layout. It sets the query and translation text with
 * line breaks removed and attaches fresh click handlers to the row, the two play buttons, delete
 * and copy. Each handler holds this binder and the row's History, so it acts on the item shown
 * when it was bound.
 */
package app.translate.ui;

import android.widget.TextView;

import app.resource.ResIds;
import app.model.History;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.DefaultViewInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public final class HistoryItemBinder implements SlimInjector<History> {
    public final HistoryFragment fragment;

    public HistoryItemBinder(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onInject(final History history, final IViewInjector injector) {
        if (history == null) {
            Intrinsics.checkNotNullParameter(history, "history");
            throw null;
        }
        if (injector == null) {
            Intrinsics.checkNotNullParameter(injector, "injector");
            throw null;
        }
        final int queryViewId = ResIds.tvHistoryQuery;
        // Newlines are removed, not replaced with spaces, so "a\nb" shows as "ab"; the false
        // argument makes the match case-sensitive.
        final String replace = StringsKt.replace(history.query.toString(), "\n", "", false);
        // Cast so that findViewById and clicked can be called on the injector.
        final DefaultViewInjector viewInjector = (DefaultViewInjector) injector;
        ((TextView) viewInjector.findViewById(queryViewId)).setText(replace);
        final int transViewId = ResIds.tvHistoryTrans;
        final String replace2 = StringsKt.replace(history.trans.toString(), "\n", "", false);
        ((TextView) viewInjector.findViewById(transViewId)).setText(replace2);
        // A tap on the row outside its buttons runs the no-op listener.
        viewInjector.clicked(ResIds.layoutHistoryItem, EmptyClickListener.instance);
        // One HistoryClickListener class serves three buttons, told apart by the constant passed
        // first.
        viewInjector.clicked(ResIds.btnItemPlayFrom, new HistoryClickListener(HistoryClickListener.SPEAK_QUERY, this, history));
        viewInjector.clicked(ResIds.btnItemPlayTo, new HistoryClickListener(HistoryClickListener.SPEAK_TRANS, this, history));
        viewInjector.clicked(ResIds.btnItemDelete, new DeleteClickListener(this, history));
        viewInjector.clicked(ResIds.btnItemCopy, new HistoryClickListener(HistoryClickListener.COPY_TRANS, this, history));
    }
}
