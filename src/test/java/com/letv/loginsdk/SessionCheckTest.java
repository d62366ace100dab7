/*
 * Calls the SDK's judgeLoginTask directly and checks both outcomes. A token from a real login
 * comes back as SUCCESS with the same uid. An unknown token comes back as RESULT_ERROR with no
 * bean and the server's code in the hull.
 */
package com.letv.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.JudgeLoginBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;


/**
 * The token check the app's logout relies on: a live token names its user, a dead one comes back
 * as a result error carrying the server's code 1014.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest extends LoginSdkTestSupport {

    /**
     * Returns what the callback received as result, hull and state, in that order; the tests read
     * them as indexes 0, 1 and 2. The answer only arrives while waitFor idles the main looper.
     */
    private Object[] check(String token) throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<Object[]>();
        GetResponseTask.getGetResponseTaskInstance().judgeLoginTask(token, new SimpleResponse<JudgeLoginBean>() {
            @Override
            public void onNetworkResponse(VolleyRequest<JudgeLoginBean> request, JudgeLoginBean result, DataHull hull, NetworkResponseState state) {
                answer.set(new Object[]{result, hull, state});
            }
        });
        LoginSdkTestSupport.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aLiveTokenNamesItsUser() throws Exception {
        UserBean user = LoginSdkTestSupport.logIn("letv_user", "123456");
        Object[] answer = check(user.getSsoTK());

        // The state is checked before the bean is cast, so a failed check reports the state rather
        // than a null pointer.
        assertEquals(NetworkResponseState.SUCCESS, answer[2]);
        assertEquals(user.getUid(), ((JudgeLoginBean) answer[0]).getUid());
    }

    @Test
    public void aDeadTokenIsAResultErrorWithTheServersCode() throws Exception {
        Object[] answer = check("no-such-token");

        assertEquals(NetworkResponseState.RESULT_ERROR, answer[2]);
        assertNull(answer[0]);
        // For a result error the server's code is carried in the hull's errMsg, because the bean
        // itself is null.
        assertEquals(1014, ((DataHull) answer[1]).errMsg);
    }
}
