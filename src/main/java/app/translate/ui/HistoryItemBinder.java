package app.translate.ui;

import android.widget.TextView;

import app.resource.ResIds;
import app.model.History;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Fills a history row and wires its buttons to the item it shows.
 */
public final class HistoryItemBinder implements e.a.a.a.f_2<History> {
    public final HistoryFragment fragment;

    public HistoryItemBinder(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(final History history, final e.a.a.a.b.b_2 injector) {
        if (history == null) {
            Intrinsics.checkNotNullParameter(history, "history");
            throw null;
        }
        if (injector == null) {
            Intrinsics.checkNotNullParameter(injector, "injector");
            throw null;
        }
        final int queryViewId = ResIds.tvHistoryQuery;
        // Newlines are stripped so each text fits its single-line row, e.g. "a\nb" shows as "ab".
        final String replace = StringsKt.replace(history.query.toString(), "\n", "", false);
        final e.a.a.a.b.a_2 viewInjector = (e.a.a.a.b.a_2) injector;
        ((TextView) viewInjector.a(queryViewId)).setText(replace);
        final int transViewId = ResIds.tvHistoryTrans;
        final String replace2 = StringsKt.replace(history.trans.toString(), "\n", "", false);
        ((TextView) viewInjector.a(transViewId)).setText(replace2);
        // The row gets a no-op listener so taps between buttons are consumed.
        viewInjector.a(ResIds.layoutHistoryItem, EmptyClickListener.instance);
        // The first argument picks the action: 0 and 1 play the two sides, 2 copies.
        viewInjector.a(ResIds.btnItemPlayFrom, new HistoryClickListener(HistoryClickListener.SPEAK_QUERY, this, history));
        viewInjector.a(ResIds.btnItemPlayTo, new HistoryClickListener(HistoryClickListener.SPEAK_TRANS, this, history));
        viewInjector.a(ResIds.btnItemDelete, new DeleteClickListener(this, history));
        viewInjector.a(ResIds.btnItemCopy, new HistoryClickListener(HistoryClickListener.COPY_TRANS, this, history));
    }
}
