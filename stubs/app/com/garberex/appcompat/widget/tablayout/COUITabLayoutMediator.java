// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget.tablayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

/** Keeps a COUITabLayout in step with a ViewPager2 (Material's mediator is final, so it is held). */
public class COUITabLayoutMediator {
    private final TabLayoutMediator mediator;

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull COUITabLayout.Tab tab, int position);
    }

    public COUITabLayoutMediator(@NonNull COUITabLayout tabLayout, @NonNull ViewPager2 viewPager,
            @NonNull TabConfigurationStrategy strategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> strategy.onConfigureTab((COUITabLayout.Tab) tab, position));
    }

    public void attach() {
        mediator.attach();
    }

    public void detach() {
        mediator.detach();
    }

    public boolean isAttached() {
        return mediator.isAttached();
    }
}
