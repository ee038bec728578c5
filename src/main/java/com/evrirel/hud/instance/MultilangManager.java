package com.evrirel.hud.instance;

import com.evrirel.hud.R;

import java.util.Locale;

// Singleton that maps the device's default locale to a localized manual array resource.
public class MultilangManager {
    private static MultilangManager instance=null;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static MultilangManager getInstance() {
        if (instance==null)
            instance=new MultilangManager();
        return instance;
    }

    private MultilangManager() {

    }


    private static final String cs_CZ = "cs_CZ";
    private static final String de_DE = "de_DE";
    private static final String en_GB = "en_GB";
    private static final String es_ES = "es_ES";
    private static final String fr_FR = "fr_FR";
    private static final String it_IT = "it_IT";
    private static final String nl_NL = "nl_NL";
    private static final String ja_JP = "ja_JP";
    private static final String pl_PL = "pl_PL";
    private static final String pt_PT = "pt_PT";
    private static final String ru_RU = "ru_RU";
    private static final String sv_SE = "sv_SE";
    private static final String tr_TR = "tr_TR";
    private static final String ko_KR = "ko_KR";
    private static final String zh_CN = "zh_CN";

    private String currentLocale;
    /**
     * Returns a manual array resource id for the current default locale, re-read on every call so
     * a locale change applies without a new instance. Any locale not listed below gets the en_GB
     * manual.
     */
    public int getManual() {
        // toString yields language_COUNTRY plus any variant or script suffix, e.g. "de_DE" or
        // "de_DE_#Latn"; the substring tests let such suffixed forms still match.
        currentLocale = Locale.getDefault().toString();

        // Only the full language-country pair matches: "de_AT" or a bare "de" falls through to the
        // English default.
        if (currentLocale.contains(cs_CZ) || currentLocale.equals(cs_CZ)) {
            return R.array.manual_cs_CZ;

        }

        if (currentLocale.contains(de_DE) || currentLocale.equals(de_DE)) {
            return R.array.manual_de_DE;
        }

        if (currentLocale.contains(en_GB) || currentLocale.equals(en_GB)) {
            return R.array.manual_eb_GB;
        }

        if (currentLocale.contains(es_ES) || currentLocale.equals(es_ES)) {
            return R.array.manual_es_ES;
        }

        if (currentLocale.contains(fr_FR) || currentLocale.equals(fr_FR)) {
            return R.array.manual_fr_FR;
        }

        if (currentLocale.contains(it_IT) || currentLocale.equals(it_IT)) {
            return R.array.manual_it_IT;
        }

        if (currentLocale.contains(ja_JP) || currentLocale.equals(ja_JP)) {
            return R.array.manual_ja_JP;
        }

        if (currentLocale.contains(nl_NL) || currentLocale.equals(nl_NL)) {
            return R.array.manual_nl_NL;
        }

        if (currentLocale.contains(pl_PL) || currentLocale.equals(pl_PL)) {
            return R.array.manual_pl_PL;
        }

        if (currentLocale.contains(pt_PT) || currentLocale.equals(pt_PT)) {
            return R.array.manual_pt_PT;
        }

        if (currentLocale.contains(ru_RU) || currentLocale.equals(ru_RU)) {
            return R.array.manual_ru_RU;
        }

        if (currentLocale.contains(sv_SE) || currentLocale.equals(sv_SE)) {
            return R.array.manual_sv_SE;
        }

        if (currentLocale.contains(tr_TR) || currentLocale.equals(tr_TR)) {
            return R.array.manual_tr_TR;
        }

        if (currentLocale.contains(ko_KR) || currentLocale.equals(ko_KR)) {
            return R.array.manual_kr;
        }

        //default
        return R.array.manual_eb_GB;
    }
}
