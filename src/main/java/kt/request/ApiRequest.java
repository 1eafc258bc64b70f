/*
 * Adds no members to RequestParams2; the wallet's fund feed request sends one.
 */
package kt.request;

import kt.params.RequestParams2;

public class ApiRequest extends RequestParams2 {
}
