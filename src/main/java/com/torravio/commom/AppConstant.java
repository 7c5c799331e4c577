/*
 * Holds app-wide constants on top of BaseAppConst: the backend base address, string keys named for
 * mail and search notifications, an intent extra key, the local download folder, result and
 * read-state codes, paging defaults, request codes and an attachment preview prefix. Every member
 * is a static final, so each is fixed once the class loads. SERVER_URL and DEFAULT_SAVE_FILE_PATH
 * are computed at that moment, so the system property must be set before anything first touches
 * this class.
 */
package com.torravio.commom;

import android.os.Environment;

import com.zxl.baselib.commom.BaseAppConst;

import java.io.File;

public class AppConstant extends BaseAppConst {

    public static final boolean IS_TESTING = true;
    /** The backend's address; the system property "torravio.server" points it elsewhere (e.g. the stub server). */
    public static final String SERVER_URL = System.getProperty("torravio.server", "https://server.example:8100/");
    public static final String TEST_EVENTBUS = "eventbus";
    public static final String NOTIFY_MAIL_SAVE_DRAFT_SUCCESS = "notify_mail_save_draft_success";
    public static final String NOTIFY_MAIL_DELETE_SUCCESS = "notify_mail_delete_success";
    public static final String NOTIFY_MAIL_WRITE_SUCCESS = "notify_mail_write_success";

    public static final String NOTIFY_SEARCH_SAVE_DRAFT_SUCCESS = "notify_search_save_draft_success";
    public static final String NOTIFY_SEARCH_DELETE_SUCCESS = "notify_search_delete_success";
    public static final String NOTIFY_SEARCH_WRITE_SUCCESS = "notify_search_write_success";


    public static final String EXTRA_ORIFIN_LOGIN = "EXTRA_ORIFIN_LOGIN";

    /**
     * Built once at class load from the external storage root. It ends with a separator, so a file
     * name can be appended directly.
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator
            + "daqiao" + File.separator + "download" + File.separator;

    /**
     * A result code of 0 means success.
     */
    public static final int REQUEST_SUCCESS = 0;

    /**
     * The mail read flag is 1 for read and 0 for unread; the unread message flag reuses 0.
     */
    public static final int MAIL_HAS_READ = 1;
    public static final int MAIL_UN_READ = 0;
    public static final int MSG_UN_READ = 0;


    /**
     * Pages are numbered from 1, not 0, and hold ten entries each.
     */
    public static final int FIRST_PAGE_NUM = 1;
    public static final int ONE_PAGE_SIZE = 10;


    /**
     * Values 1000 to 1006 are consecutive and distinct, so each can be matched on its own wherever
     * they are compared.
     */
    public static final int RECODE_FILTER_ATY = 1000;
    public static final int RECODE_CONTRACT_FILTER_ATY = 1001;
    public static final int AC_BACK_FROM_APPROVE = 1002;
    public static final int RECODE_NOT_FINISH_PLAN = 1003;
    public static final int RECODE_FINISH_PLAN = 1004;
    public static final int RECODE_FROM_HISTOTY_DETAIL = 1005;
    public static final int RECODE_FROM_ADD_FINISH = 1006;

    public static final int FLAG_IS_USER = 3;


    /**
     * Ends with an open query key, so callers append the attachment's address directly after it.
     */
    public static final String LOOK_ATTACHMENT =
            "https://ftp.preview.example:8012/onlinePreview?url=";
}
