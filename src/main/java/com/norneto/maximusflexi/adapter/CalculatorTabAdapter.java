/*
 * Builds a three-page tab pager of calculator fragments with an icon drawn in each tab label. The
 * page count comes from the titles list passed in. getItem creates fragments for positions 0 to 2,
 * and getPageTitle takes the title and the icon at the same index. The titles, the icon array and
 * the switch in getItem are therefore matched by position. The FragmentPagerAdapter base decides
 * when getItem and getPageTitle are called.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.calculator.fragment.EMICalculator;
import com.norneto.maximusflexi.calculator.fragment.FixedDepositFragment;
import com.norneto.maximusflexi.calculator.fragment.RecurringDepositFragment;

import java.util.ArrayList;

public class CalculatorTabAdapter extends FragmentPagerAdapter {
    Activity activity;
    ArrayList titles;
    int[] tabIcons;

    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public CalculatorTabAdapter(Activity activity, @NonNull FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        // The icon order follows the switch in getItem, so the icon at index i labels the fragment
        // returned for position i.
        tabIcons = new int[]{R.drawable.loan_calc, R.drawable.rd_calc, R.drawable.fd_calc};
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count is read from titles, not from the three cases in getItem.
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment instance. FragmentPagerAdapter asks for one only when no
        // fragment is already held for that position.
        switch (position){
            case 0:
                return new EMICalculator();
            case 1:
                return new RecurringDepositFragment();
            case 2:
                return new FixedDepositFragment();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Drawable image = activity.getResources().getDrawable(tabIcons[position]);
        // Bounds must be set before the drawable goes into the span, because ImageSpan draws the
        // drawable at its bounds.
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        // Concatenating with "" turns the raw-typed list element into a String.
        SpannableString sb = new SpannableString("" + titles.get(position));
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BOTTOM);
        // The span covers only the first character and replaces it with the icon. For a title "
        // Loan", the leading space is drawn as the icon, so every title needs at least one
        // character.
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
