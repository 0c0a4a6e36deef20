/*
 * Simulates loading progress that a caller polls. Each getProgress call returns the current
 * percent. Once at least jiangetime milliseconds have passed since the last step, the call first
 * advances the percent by a random amount chosen by the state. StateEnd makes the remaining steps
 * run to maxProgress and calls the listener when that is reached.
 */
package com.xxx.customview.progressview;

import android.util.Log;

/**
 * FIRST arms the timer, SECOND to FOURTH creep toward 95, LAST holds until StateEnd switches to
 * END, which runs to 100 and then holds in LAST.
 */
public class Progress {
    private enum State{
        FIRST, SECOND, THIRD, FOURTH, LAST, END
    }

    private int currentProgress = 0;
    private int maxProgress = 100;

    private State state = State.FIRST;
    private boolean isv = false;
    /**
     * Minimum gap in milliseconds between two steps.
     */
    private int jiangetime = 600;

    /**
     * Time of the last step, or of arming, which each call's time is compared against.
     */
    long beforetime = 0;
    long time = 0;

    ProgressEndListener progressEndListener;


    /**
     * If this is called before the first getProgress, the FIRST arming is skipped, and a
     * beforetime of 0 lets the next call step at once.
     */
    public void StateEnd(ProgressEndListener progressEndListener){
        state = State.END;
        this.progressEndListener = progressEndListener;
        if(state == State.LAST)
        {
            this.progressEndListener.progressEnd();
            currentProgress = maxProgress;
        }

        if(maxProgress - currentProgress > 60){
            isv = true;
        }

        jiangetime = 600;
    }

    public int getProgress(){
        time = System.currentTimeMillis();

        // LAST returns the value with no timing work, both while waiting for StateEnd and after
        // completion.
        if(state == State.LAST){
            return currentProgress;
        }

        if(state == State.FIRST)
        {
            state = State.SECOND;
            beforetime = System.currentTimeMillis();
            return currentProgress;
        }



        Log.e(currentProgress+"", "---");

        if(time < beforetime + jiangetime){
            return currentProgress;
        }

        // The step time is this call's time, not beforetime plus the gap, so late polls never
        // cause catch-up steps.
        beforetime = time;

        if(state == State.END)
        {
            // From 90, a step of 20 to 25 gives 110 to 115, which is clamped to maxProgress and
            // fires the listener once: the state then holds in LAST.
            int nextProgress = currentProgress + CommonUtil.random(20, 25);
            if(nextProgress > 99){
                currentProgress = maxProgress;
                state = State.LAST;
                progressEndListener.progressEnd();

            }else
            {
                // Below 75 one step cannot finish; for example, 40 goes to 60 to 65, and
                // completion takes more steps.
                currentProgress = nextProgress;
            }
            return currentProgress;
        }


        // Outside THIRD, any due step may be skipped by isZore, and because beforetime has already
        // moved, a skip costs a full gap.
        if(state != State.THIRD) {
            if (CommonUtil.isZore()) {
                return currentProgress;
            }
        }

        switch(state){
            case SECOND:
                // From 0, this passes 10 after three or four steps, because three steps add 9 to
                // 15.
                currentProgress += CommonUtil.random(3, 5);
                if(currentProgress > 10){
                    state = State.THIRD;
                }
                break;
            case THIRD:
                currentProgress += CommonUtil.random(10, 15);
                if(currentProgress > 70){
                    state = State.FOURTH;
                }
                break;
            case FOURTH:
                // FOURTH starts at 71 to 85 and refuses any step past 95, switching to LAST
                // instead, so the held value is at most 95.
                int nextProgress = currentProgress + CommonUtil.random(0, 3);
                if(nextProgress > 95){
                    state = State.LAST;
                }else{
                    currentProgress = nextProgress;
                }
                break;
            default:
                break;
        }

        return currentProgress;
    }
}
