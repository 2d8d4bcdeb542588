// Stand-in for Fragmentation's ISupportActivity: the host of ISupportFragments.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    void loadRootFragment(int containerId, ISupportFragment toFragment);

    void onBackPressedSupport();
}
