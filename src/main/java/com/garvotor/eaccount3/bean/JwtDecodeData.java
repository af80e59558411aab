package com.garvotor.eaccount3.bean;

/**
 * JWT 载荷，字段同 com.garvotor.epasswork.bean.JwtDecodeData
 */
public class JwtDecodeData extends com.garvotor.epasswork.bean.JwtDecodeData {
}
