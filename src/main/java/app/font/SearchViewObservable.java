/*
 * Turns a SearchView's text events into an RxJava stream of query strings, emitting on submit and
 * on every text change.
 */
package app.font;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;

public class SearchViewObservable {
    public static Observable<String> fromView(SearchView searchView) {
        // A PublishSubject passes on only events that occur after a subscriber joins, and setting
        // this listener replaces any earlier one on the same view.
        final io.reactivex.subjects.PublishSubject<String> subject = io.reactivex.subjects.PublishSubject.create();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onNext(query);
                // Returning true marks the submit as handled, so the view takes no default action
                // of its own.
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
