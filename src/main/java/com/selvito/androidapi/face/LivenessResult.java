package com.selvito.androidapi.face;

/**
 * 人脸活体检测的结果。
 */
public class LivenessResult {
    /**  所属的活体检测器。 */
    final Liveness owner;

    /** 检测的状态。 */
    int state = 0;

    /** 检测到的分数。 */
    float score = 0;

    /**
     * 唯一可用的构造函数。
     * @param owner 所属的活体检测器。
     */
    public LivenessResult(Liveness owner)
    {
        // Keeps a reference to the detector, which keeps it from being finalized while this result
        // is reachable.
        this.owner = owner;
    }

    /**
     * 获取当前的状态。
     * @return 当前的状态。
     */
    public int getState() {
        return state;
    }

    /**
     * 检测到的分数。
     * @return 当前的分数。
     */
    public float getScore() {
        return score;
    }
}
