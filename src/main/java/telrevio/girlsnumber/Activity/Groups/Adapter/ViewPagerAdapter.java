/*
 * Supplies two tabbed pages: position 0 builds a new ShowGroups_Whatsapp list and position 1 a
 * Categories fragment, each with a matching tab title.
 */
package telrevio.girlsnumber.Activity.Groups.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import telrevio.girlsnumber.Activity.Groups.Activity.Categories;
import telrevio.girlsnumber.Activity.Groups.Activity.ShowGroups_Whatsapp;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        if (position == 0)
        {
            return new ShowGroups_Whatsapp();
        }
        else if (position == 1)
        {
            return new Categories();
        }


        // Any position other than 0 or 1 yields null.
        return null;
    }

    @Override
    public int getCount() {
        // Fixes the pager at two pages, so the pager asks getItem and getPageTitle only for
        // positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
        {
            return "New Groups";
        }
        else if (position == 1)
        {
            return "Categories";
        }
        else if (position == 2)
        {
            return "Upload Groups";
        }

        return null;
    }
}
