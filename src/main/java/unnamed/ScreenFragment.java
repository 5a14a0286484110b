package unnamed;

public final class ScreenFragment {
    private final ScreenFragmentManager manager;

    public ScreenFragment(ScreenFragmentManager manager) {
        this.manager = manager;
    }

    // The manager this fragment is a child of (the one it was added to).
    public final ScreenFragmentManager childManager() {
        return manager;
    }
}
