package androidx.navigation.common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int action = 2130771970;

    public static int argType = 2130772031;

    public static int destination = 2130772359;

    public static int enterAnim = 2130772415;

    public static int exitAnim = 2130772426;

    public static int launchSingleTop = 2130772616;

    public static int mimeType = 2130772813;

    public static int nullable = 2130772882;

    public static int popEnterAnim = 2130772943;

    public static int popExitAnim = 2130772944;

    public static int popUpTo = 2130772945;

    public static int popUpToInclusive = 2130772946;

    public static int popUpToSaveState = 2130772947;

    public static int restoreState = 2130772981;

    public static int route = 2130772987;

    public static int startDestination = 2130773062;

    public static int uri = 2130773288;

    private attr() {
    }
  }

  public static final class styleable {
    public static int NavAction_android_id = 0;

    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_android_name = 0;

    public static int NavArgument_argType = 2;

    public static int NavArgument_nullable = 3;

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify = 0;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int NavGraphNavigator_startDestination = 0;

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label = 0;

    public static int Navigator_route = 2;

    public static int[] NavAction = new int[] {
        android.R.attr.id, 2130772359, 2130772415, 2130772426, 2130772616,
        2130772943, 2130772944, 2130772945, 2130772946, 2130772947,
        2130772981
    };

    public static int[] NavArgument = new int[] {
        android.R.attr.name, android.R.attr.defaultValue, 2130772031, 2130772882
    };

    public static int[] NavDeepLink = new int[] {
        android.R.attr.autoVerify, 2130771970, 2130772813, 2130773288
    };

    public static int[] NavGraphNavigator = new int[] {
        2130773062
    };

    public static int[] Navigator = new int[] {
        android.R.attr.label, android.R.attr.id, 2130772987
    };

    private styleable() {
    }
  }
}
