/*
 * Applies an advert list to the home adapter when run, posted by HomeFragment.showAdverts through
 * handler.
 */
package com.pritanix.zjdl.ui.main.home;

import java.util.List;

class AdvertUpdateTask implements Runnable {
    final HomeFragment fragment;
    final List adverts;

    AdvertUpdateTask(HomeFragment owner, List list) {
        fragment = owner;
        adverts = list;
    }

    @Override
    public void run() {
        fragment.adapter.setAdverts(adverts);
    }
}
