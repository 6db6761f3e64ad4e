// Stand-in for MaterialShowcaseView (not served): a small working replacement with only the members this app calls.
package uk.co.deanwild.materialshowcaseview;

/** Settings a sequence applies to each of its items: here only the delay before an item shows. */
public class ShowcaseConfig {

    private long delay;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
