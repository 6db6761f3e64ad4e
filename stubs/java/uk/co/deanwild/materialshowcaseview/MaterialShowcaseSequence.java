// Stand-in for MaterialShowcaseView (not served): a small working replacement with only the members this app calls.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items one after another, each once the previous one is dismissed. Items already shown
 * (single-use ids) are skipped; once all are done the sequence id is remembered and start() does
 * nothing again.
 */
public class MaterialShowcaseSequence {

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;
    private int next;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void start() {
        if (MaterialShowcaseView.hasFired(activity, sequenceId)) return;
        next = 0;
        showNext();
    }

    private void showNext() {
        while (next < items.size()) {
            MaterialShowcaseView item = items.get(next++);
            if (config != null) item.setDelay(config.getDelay());
            item.setOnDismissed(this::showNext);
            if (item.show(activity)) return;
        }
        MaterialShowcaseView.markFired(activity, sequenceId);
    }
}
