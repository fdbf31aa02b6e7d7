/*
 * Supplies the registration stepper with its steps. It creates a fragment for each position and
 * passes it that position and the same outing object. The step count is whatever tabCount the
 * caller gives.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.v4.app.FragmentManager;

import com.renratix.outings.fragments.GroupFragment;
import com.renratix.outings.fragments.PackagesFragment;
import com.renratix.outings.fragments.PaymentFragment;
import com.renratix.outings.fragments.RegistrationExtraInfoFragment;
import com.renratix.outings.objects.OutingsResponseObject;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

public class RegistrationPagerAdapter extends AbstractFragmentStepAdapter {

  private OutingsResponseObject outingsObject;
  int tabCount;

  public RegistrationPagerAdapter(FragmentManager fragmentManager, Context context, int tabCount, OutingsResponseObject outingsObject) {
    super(fragmentManager, context);
    this.tabCount = tabCount;
    this.outingsObject = outingsObject;
  }

  @Override
  public Step createStep(@IntRange(from = 0L) int position) {
    // Positions 0 to 3 map to packages, group, extra info and payment, in that order. Any other
    // position yields null, so a tabCount above 4 would ask for steps this switch cannot build.
    switch (position) {
      case 0:
        return PackagesFragment.newInstance(position, outingsObject);
      case 1:
        return GroupFragment.newInstance(position, outingsObject);
      case 2:
        return RegistrationExtraInfoFragment.newInstance(position, outingsObject);
      case 3:
        return PaymentFragment.newInstance(position, outingsObject);
      default:
        return null;
    }
  }

  @Override
  public int getCount() {
    return tabCount;
  }
}
