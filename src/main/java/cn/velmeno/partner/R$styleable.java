/*
 * Describes custom view attributes in linked pairs. Each int[] lists attribute resource ids in
 * ascending order, and each constant named Array_attr gives that attribute's position in its
 * array. This is the shape Android's obtainStyledAttributes and the TypedArray getters take, so an
 * index must match the array position of the id it names: PullToRefresh_ptrMode is 4, and
 * PullToRefresh[4] is 0x7f010034. Apart from the one id in RoundImageView outside the 0x7f01
 * prefix, the ten arrays split 0x7f010000 to 0x7f010042 into consecutive runs that do not overlap.
 */
package cn.velmeno.partner;

public final class R$styleable {
    /**
     * Index 0 is civ_border_width, not the first-listed civ_border_color, because the constants
     * below are ordered by name. Read positions from their values: civ_fill_color 3 gives
     * 0x7f010011.
     */
    public static final int[] CircleImageView={0x7f01000e,0x7f01000f,0x7f010010,0x7f010011};
    public static final int CircleImageView_civ_border_color=1;
    public static final int CircleImageView_civ_border_overlay=2;
    public static final int CircleImageView_civ_border_width=0;
    public static final int CircleImageView_civ_fill_color=3;
    /**
     * Eleven ids from 0x7f010016 to 0x7f010020, indexed 0 to 10 with no gaps; cpv_progress 0 reads
     * the first, and cpv_startAngle 10 the last.
     */
    public static final int[] CircularProgressView={0x7f010016,0x7f010017,0x7f010018,0x7f010019,0x7f01001a,0x7f01001b,0x7f01001c,0x7f01001d,0x7f01001e,0x7f01001f,0x7f010020};
    public static final int CircularProgressView_cpv_animAutostart=8;
    public static final int CircularProgressView_cpv_animDuration=2;
    public static final int CircularProgressView_cpv_animSteps=9;
    public static final int CircularProgressView_cpv_animSwoopDuration=3;
    public static final int CircularProgressView_cpv_animSyncDuration=4;
    public static final int CircularProgressView_cpv_color=5;
    public static final int CircularProgressView_cpv_indeterminate=7;
    public static final int CircularProgressView_cpv_maxProgress=1;
    public static final int CircularProgressView_cpv_progress=0;
    public static final int CircularProgressView_cpv_startAngle=10;
    public static final int CircularProgressView_cpv_thickness=6;
    /**
     * DialogTitleAppearance takes index 0 (0x7f010012) and DialogSpotCount index 3 (0x7f010015).
     */
    public static final int[] DialogSpots={0x7f010012,0x7f010013,0x7f010014,0x7f010015};
    public static final int DialogSpots_DialogSpotColor=2;
    public static final int DialogSpots_DialogSpotCount=3;
    public static final int DialogSpots_DialogTitleAppearance=0;
    public static final int DialogSpots_DialogTitleText=1;
    /**
     * shadowEnabled is at index 0 (0x7f01002b) and cornerRadius at 4, the last of five
     * (0x7f01002f).
     */
    public static final int[] FButton={0x7f01002b,0x7f01002c,0x7f01002d,0x7f01002e,0x7f01002f};
    public static final int FButton_buttonColor=1;
    public static final int FButton_cornerRadius=4;
    public static final int FButton_shadowColor=2;
    public static final int FButton_shadowEnabled=0;
    public static final int FButton_shadowHeight=3;
    /**
     * Holds the lowest attribute ids, 0x7f010000 to 0x7f010003, indexed loadingView 0, errorView
     * 1, retryView 2 and emptyView 3.
     */
    public static final int[] LoadingLayout={0x7f010000,0x7f010001,0x7f010002,0x7f010003};
    public static final int LoadingLayout_emptyView=3;
    public static final int LoadingLayout_errorView=1;
    public static final int LoadingLayout_loadingView=0;
    public static final int LoadingLayout_retryView=2;
    /**
     * Nineteen ids from 0x7f010030 to 0x7f010042. ptrDrawableBottom at 18 reads the last and
     * ptrDrawableTop at 17 the one before it, so both come after ptrAdapterViewBackground (16) in
     * array order even though their names sit among the other drawables.
     */
    public static final int[] PullToRefresh={0x7f010030,0x7f010031,0x7f010032,0x7f010033,0x7f010034,0x7f010035,0x7f010036,0x7f010037,0x7f010038,0x7f010039,0x7f01003a,0x7f01003b,0x7f01003c,0x7f01003d,0x7f01003e,0x7f01003f,0x7f010040,0x7f010041,0x7f010042};
    public static final int PullToRefresh_ptrAdapterViewBackground=16;
    public static final int PullToRefresh_ptrAnimationStyle=12;
    public static final int PullToRefresh_ptrDrawable=6;
    public static final int PullToRefresh_ptrDrawableBottom=18;
    public static final int PullToRefresh_ptrDrawableEnd=8;
    public static final int PullToRefresh_ptrDrawableStart=7;
    public static final int PullToRefresh_ptrDrawableTop=17;
    public static final int PullToRefresh_ptrHeaderBackground=1;
    public static final int PullToRefresh_ptrHeaderSubTextColor=3;
    public static final int PullToRefresh_ptrHeaderTextAppearance=10;
    public static final int PullToRefresh_ptrHeaderTextColor=2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
    public static final int PullToRefresh_ptrMode=4;
    public static final int PullToRefresh_ptrOverScroll=9;
    public static final int PullToRefresh_ptrRefreshableViewBackground=0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
    public static final int PullToRefresh_ptrShowIndicator=5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
    /**
     * loading_width 0 reads 0x7f01000b, loading_color 1 reads 0x7f01000c and shadow_position 2
     * reads 0x7f01000d.
     */
    public static final int[] RotateLoading={0x7f01000b,0x7f01000c,0x7f01000d};
    public static final int RotateLoading_loading_color=1;
    public static final int RotateLoading_loading_width=0;
    public static final int RotateLoading_shadow_position=2;
    /**
     * The first id lies outside the 0x7f01 run the other seven share, and
     * RoundImageView_android_scaleType names it at index 0. The sriv_ corner radii take indices 1
     * to 4 in the order left top, right top, left bottom, right bottom.
     */
    public static final int[] RoundImageView={0x0101011d,0x7f010024,0x7f010025,0x7f010026,0x7f010027,0x7f010028,0x7f010029,0x7f01002a};
    public static final int RoundImageView_android_scaleType=0;
    public static final int RoundImageView_sriv_border_color=6;
    public static final int RoundImageView_sriv_border_width=5;
    public static final int RoundImageView_sriv_left_bottom_corner_radius=3;
    public static final int RoundImageView_sriv_left_top_corner_radius=1;
    public static final int RoundImageView_sriv_oval=7;
    public static final int RoundImageView_sriv_right_bottom_corner_radius=4;
    public static final int RoundImageView_sriv_right_top_corner_radius=2;
    /**
     * border_thickness 0, border_inside_color 1 and border_outside_color 2 read 0x7f010021 to
     * 0x7f010023.
     */
    public static final int[] RoundImageViewBeta={0x7f010021,0x7f010022,0x7f010023};
    public static final int RoundImageViewBeta_border_inside_color=1;
    public static final int RoundImageViewBeta_border_outside_color=2;
    public static final int RoundImageViewBeta_border_thickness=0;
    /**
     * Seven ids from 0x7f010004 to 0x7f01000a; panelHeight is index 0 and overlay index 6, the
     * last.
     */
    public static final int[] SlidingUpPanelLayout={0x7f010004,0x7f010005,0x7f010006,0x7f010007,0x7f010008,0x7f010009,0x7f01000a};
    public static final int SlidingUpPanelLayout_dragView=5;
    public static final int SlidingUpPanelLayout_fadeColor=3;
    public static final int SlidingUpPanelLayout_flingVelocity=4;
    public static final int SlidingUpPanelLayout_overlay=6;
    public static final int SlidingUpPanelLayout_panelHeight=0;
    public static final int SlidingUpPanelLayout_paralaxOffset=2;
    public static final int SlidingUpPanelLayout_shadowHeightBeta=1;
}
