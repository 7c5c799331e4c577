/*
 * Keeps one process-wide factory that lazily creates and caches the mail contact and mail list
 * fragments. Each getter checks its field, locks on the class, checks again and only then
 * constructs. Every later call returns that same fragment, so its state persists between uses.
 */
package com.torravio.factory;

import com.torravio.ui.fragment.mail.MailContactFragment;
import com.torravio.ui.fragment.mail.MailListFragment;

public class MailHomeFactory {
    private MailContactFragment mMailContactFragment = null;
    private MailListFragment mMailListFragment = null;

    private MailHomeFactory() {
    }

    /**
     * All callers share this single instance and therefore its two cached fragments.
     */
    public static MailHomeFactory getInstance() {
        return MailHomeFactoryHolder.M_INSTANCE;
    }

    public MailContactFragment getMailContactFragment() {
        if (mMailContactFragment == null) {
            synchronized (MailHomeFactory.class) {
                if (mMailContactFragment == null) {
                    mMailContactFragment = new MailContactFragment();
                }
            }
        }
        return mMailContactFragment;
    }

    public MailListFragment getMailListFragment() {
        if (mMailListFragment == null) {
            synchronized (MailHomeFactory.class) {
                if (mMailListFragment == null) {
                    mMailListFragment = new MailListFragment();
                }
            }
        }
        return mMailListFragment;
    }

    /**
     * The holder is initialized only on the first getInstance call, and class initialization runs
     * once, so only one factory exists.
     */
    private static class MailHomeFactoryHolder {
        private static final MailHomeFactory M_INSTANCE = new MailHomeFactory();
    }
}
