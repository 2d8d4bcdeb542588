// Stand-in for Fragmentation's SupportActivity: an AppCompatActivity hosting a stack of
// ISupportFragments; back goes to the top fragment first, then pops the stack or finishes.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity implements ISupportActivity {
    @Override
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        // Unlike Fragmentation, which by default puts the root fragment on the back stack, this
        // adds it with no back-stack entry and no animation.
        getSupportFragmentManager().beginTransaction().add(containerId, f, f.getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isVisible()) {
                if (((ISupportFragment) f).onBackPressedSupport()) return;
                break;
            }
        }
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
        else finish();
    }
}
