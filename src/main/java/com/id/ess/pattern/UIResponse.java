package com.id.ess.pattern;

import lombok.Data;

/**
 * A presenter's result: the status code and, where there is one, the server's answer.
 */
@Data
public class UIResponse {
    private StatusCode code;
    private Object response;
}
