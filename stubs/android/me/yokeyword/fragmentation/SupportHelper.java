// Stand-in for Fragmentation's SupportHelper: finds a fragment of a class in a FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportHelper {
    public static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> cls) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (cls.isInstance(list.get(i))) return cls.cast(list.get(i));
        }
        return null;
    }
}
