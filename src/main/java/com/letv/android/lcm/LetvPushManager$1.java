package com.letv.android.lcm;

class LetvPushManager$1 {
}
