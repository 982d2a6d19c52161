package androidx.navigation.common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int action = 2130903042;

    public static int argType = 2130903103;

    public static int destination = 2130903431;

    public static int enterAnim = 2130903487;

    public static int exitAnim = 2130903498;

    public static int launchSingleTop = 2130903688;

    public static int mimeType = 2130903885;

    public static int nullable = 2130903954;

    public static int popEnterAnim = 2130904015;

    public static int popExitAnim = 2130904016;

    public static int popUpTo = 2130904017;

    public static int popUpToInclusive = 2130904018;

    public static int popUpToSaveState = 2130904019;

    public static int restoreState = 2130904053;

    public static int route = 2130904059;

    public static int startDestination = 2130904134;

    public static int uri = 2130904360;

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
        android.R.attr.id, 2130903431, 2130903487, 2130903498, 2130903688,
        2130904015, 2130904016, 2130904017, 2130904018, 2130904019,
        2130904053
    };

    public static int[] NavArgument = new int[] {
        android.R.attr.name, android.R.attr.defaultValue, 2130903103, 2130903954
    };

    public static int[] NavDeepLink = new int[] {
        android.R.attr.autoVerify, 2130903042, 2130903885, 2130904360
    };

    public static int[] NavGraphNavigator = new int[] {
        2130904134
    };

    public static int[] Navigator = new int[] {
        android.R.attr.label, android.R.attr.id, 2130904059
    };

    private styleable() {
    }
  }
}
