package news.net;

import com.linkin.common.net.RequestParams;

/** Request parameters as the news SDK fills them. */
public class RequestParams2 extends RequestParams {

    public void put(String name, String value) {
        add(name, value);
    }
}
