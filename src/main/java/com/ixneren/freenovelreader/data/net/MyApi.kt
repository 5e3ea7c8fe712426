package com.ixneren.freenovelreader.data.net

/**
 * The app's HTTP API (Retrofit); the app calls no endpoint of it.
 */
interface MyApi
