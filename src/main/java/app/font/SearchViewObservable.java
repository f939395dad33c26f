package app.font;

import androidx.appcompat.widget.SearchView;

import q0.WGR_2;

public class SearchViewObservable {
    /**
     * Text changes and submits share one stream, so a submitted query is emitted again after its
     * last change.
     */
    public static WGR_2<String> fromView(SearchView searchView) {
        final t1.MRR<String> subject = t1.MRR.create();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onNext(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subject.onNext(newText);
                return true;
            }
        });

        return subject;
    }
}
