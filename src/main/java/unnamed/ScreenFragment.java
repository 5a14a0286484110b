package unnamed;

import android.content.Intent;

public final class ScreenFragment {
    private final ScreenFragmentManager manager;
    public int requestCode;
    public ResultRecord result;

    /**
     * The manager is fixed at construction and never changes.
     */
    public ScreenFragment(ScreenFragmentManager manager) {
        this.manager = manager;
    }

    // The manager this fragment was added to.
    public final ScreenFragmentManager parentFragmentManager() {
        return manager;
    }

    // The fragment's onActivityResult: it keeps the result delivered to it.
    public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // A later result replaces the earlier; only the latest is kept.
        this.requestCode = requestCode;
        this.result = new ResultRecord(resultCode, data);
    }
}
