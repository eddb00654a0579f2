/*
 * Holds public integer constants: one delay value and three distinct codes for the guide steps.
 */
package com.belvalix.wolf.dtrelax.constant;

public final class DTRelaxConstant {



    public static final int GUIDE_DELAY = 2500;

    public static final int GUIDE_START_FIRST_ANIM = 10001;
    public static final int GUIDE_START_SECOND_ANIM = 10002;
    public static final int GUIDE_IS_OVER = 10003;
}
