// Stand-in for Aliyun OSS SDK's PutObjectResult: the (empty) result of a stored upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
