/*
 * Request methods for HttpClient; only POST makes execute send a body.
 */
package news.http;

/**
 * 支持的连接的方式
 */
public enum HttpMethod {
    GET,
    POST
}
