package voiceapp.commandsforchatgpt.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * App config that doesn't need to be updated dynamically
 */
public class LocalConfig {
    /**
     * Banner unit for the main screen; topic and help screens use AD_MOB_BANNER_ID_CATEGORY below.
     */
    public static String AD_MOB_BANNER_ID_MAIN =
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String AD_MOB_BANNER_ID_CATEGORY =
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String AD_MOB_INTERSTITIAL_ID
            = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

    public static String YANDEX_BANNER_ID
            = "R-M-XXXXXXX-1";
    public static String YANDEX_INTERSTITIAL_ID
            = "R-M-XXXXXXX-2";

    public static final String AD_TYPE_ADMOB = "ad_mob";
    public static final String AD_TYPE_YANDEX = "yandex";
    /**
     * Default for the AD_PRIORITIES remote key. It is a JSON array whose entries are the AD_TYPE_
     * values above.
     */
    public static final String AD_PRIORITIES = "[\"ad_mob\", \"yandex\"]";
    public static final String FIREBASE_REMOTE_CONFIG_KEY_AD_PRIORITIES = "AD_PRIORITIES";
    public static final String FIREBASE_REMOTE_CONFIG_KEY_INTERSTITIAL_PROBABILITY_BASIC = "INTERSTITIAL_PROBABILITY_BASIC";
    public static final String FIREBASE_REMOTE_CONFIG_KEY_INTERSTITIAL_PROBABILITY_FIRST_OPEN = "INTERSTITIAL_PROBABILITY_FIRSTTIME";

    /**
     * Topic ids listed here get the explanation block in TopicActivity. The match against
     * Topic.getId() is exact and case-sensitive.
     */
    public static final List<String> SPECIAL_CATEGORIES = new ArrayList<String>() {{
        add("chatgpt");
    }};
    /**
     * SpecialCategoryTextsActivityMixin looks these up by the topic id upper-cased with
     * Locale.ENGLISH, "_" and an upper-cased name: "TEXT", or for the buttons "link1" and "link2"
     * "PACKAGE" (an app, skipped when installed), "TEXT" and "URL" with the same suffix ("", "2"
     * and so on). For example, "chatgpt" leads to the "CHATGPT_TEXT" key.
     */
    public static final Map<String, String> SPECIAL_CATEGORY_TEXTS = new HashMap<String, String>() {{
        put("CHATGPT_TEXT", "ChatGPT это чат-бот с искусственным интеллектом, разработанный компанией OpenAI. " +
                "Его можно использовать для генерации текста, создания идей, написания кода, переводов, объяснений концепций и многого другого. ");
        put("CHATGPT_LINK1_PACKAGE", "com.openai.chatgpt");
        put("CHATGPT_LINK1_TEXT", "Скачать ChatGPT");
        put("CHATGPT_LINK1_URL", "https://play.google.com/store/apps/details?id=com.openai.chatgpt");
        put("CHATGPT-link1-text-openapp", "Открыть приложение");
        put("CHATGPT_LINK2_URL", "https://chat.openai.com/chat");
        put("CHATGPT_LINK2_TEXT", "Перейти на сайт ChatGPT");
    }};
}
