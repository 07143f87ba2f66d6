/*
 * Supplies the two pages of Result and builds a new fragment each time one is asked for. Position
 * 0 gives FirstFragment and any other position gives SecondFragment, while getItemCount limits the
 * pager to positions 0 and 1.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The two tabs of Result: 0 is today's horoscope, 1 the love report.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new FirstFragment();
        }
        return new SecondFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
