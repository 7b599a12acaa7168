// Stand-in for AppLovin MAX's MaxError: what a failed load or display reports; it carries no details.
package com.applovin.mediation;

public class MaxError {
}
