/*
 * Builds and checks a sample fraction p/q that approximates the square root of a random non-square
 * modulus n between 101 and 1000. The constructor expands √n as a continued fraction, finds where
 * its coefficients repeat, then evaluates longer and longer convergents until one has p of at
 * least 200 and p²/(q²n) strictly between 0.999 and 1.001, on the side of the root the caller
 * asked for. setSample stores the pair and re-validates it. isSampleValid repeats the bound
 * checks, throwing BadExpiryDataException on failure, and reports whether the sample lies below
 * the root.
 */
package pelmelix.core;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.Random;

import pelmelix.common.exception.BadExpiryDataException;

final class ExpiryVerifier {
    private long sampleValue;
    private long sampleScale;
    /**
     * The non-square n whose root the sample approximates; together with the two sample fields it
     * is all the state the checks read.
     */
    private int modulus;

    /**
     * Picks a random non-square modulus and stores a continued-fraction
     * convergent p/q of its square root, lying below or above it as requested.
     */
    public ExpiryVerifier(boolean wantLess) {
        ClassCheckHelper.check(ExpiryMarker.class);

        Random rng = new SecureRandom();

        do {
            // nextInt(900) yields 0..899, so the modulus falls in 101..1000; squares are redrawn
            // because their root has no repeating expansion to approximate.
            this.modulus = rng.nextInt(900) + 101;
        } while (isPerfectSquare(this.modulus));

        // Continued-fraction coefficients, with index 0 holding the integer part; the capacity of
        // 100 caps the expansion at 99 further terms.
        int[] periods = new int[100];

        double sqrtVal = Math.sqrt((double) this.modulus);
        // Starts one below the floating root and steps up while (a+1)² ≤ n, so intPart ends as the
        // exact integer floor even if sqrt rounds.
        int intPart = (int) sqrtVal - 1;
        while ((intPart + 1) * (intPart + 1) <= this.modulus) {
            ++intPart;
        }

        periods[0] = intPart;

        if (intPart * intPart == this.modulus) {
            return;
        }

        // The current remainder is kept as (s1 + s2·√n)/(s3 + s4·√n) in slots 1..4; this start
        // encodes 1/(√n − intPart).
        int[] state = new int[]{0, 1, 0, -intPart, 1};

        int[][] seen = (int[][]) Array.newInstance(int.class, 100, 5);
        int seenCount = 0;
        int periodStart = 0;
        int nterms = 1;

        for (; nterms < 100; ++nterms) {
            // Sign and gcd normalisation give each remainder one canonical form, so the equality
            // scan below can recognise a repeat.
            if (state[1] < 0) {
                state[1] = -state[1];
                state[2] = -state[2];
                state[3] = -state[3];
                state[4] = -state[4];
            }

            int g = gcd(state[1], Math.abs(state[2]));
            g = gcd(g, Math.abs(state[3]));
            g = gcd(g, Math.abs(state[4]));
            if (g > 1) {
                state[1] /= g;
                state[2] /= g;
                state[3] /= g;
                state[4] /= g;
            }

            int i;
            for (i = 0; i < seenCount; ++i) {
                if (seen[i][1] == state[1] && seen[i][2] == state[2] && seen[i][3] == state[3] && seen[i][4] == state[4]) {
                    break;
                }
            }
            // A match with an earlier remainder marks where the coefficients start repeating, and
            // the loop stops.
            periodStart = i;
            if (i < seenCount) {
                break;
            }

            int[] saved = seen[seenCount++];
            saved[1] = state[1];
            saved[2] = state[2];
            saved[3] = state[3];
            saved[4] = state[4];

            // The next coefficient is the floor of the remainder evaluated in floating point.
            double value = evaluateForm(sqrtVal, state);
            periods[nterms] = (int) Math.floor(value);

            reduceForm(this.modulus, state, periods[nterms]);
        }

        int periodLength = nterms - 1;

        boolean found = false;
        int index = 1;
        long pPrev = 1L;
        long pCurr = 0L;

        // Each pass uses one more coefficient, reading past the stored terms by wrapping into the
        // period, and the loop exits right after the first convergent that passed the checks.
        while (true) {
            if (pCurr >= 200L && found) {
                break;
            }
            ++index;
            pPrev = 1L;
            pCurr = 0L;
            // Backward recurrence from the last coefficient; afterwards pCurr/pPrev equals the
            // convergent, with pPrev as its denominator.
            for (int j = index - 1; j >= 0; --j) {
                int coeffIdx;
                if (index <= periodLength) {
                    coeffIdx = j;
                } else {
                    coeffIdx = periodStart + (j - periodStart) % periodLength;
                }
                long next = (long) periods[coeffIdx] * pCurr + pPrev;
                pPrev = pCurr;
                pCurr = next;
            }
            // Past one million the constructor throws, which keeps 1000·p² and the other products
            // well inside long range.
            if (pCurr >= 1000000L) {
                throw new RuntimeException();
            }

            long targetProduct = pCurr * pCurr;
            long product = pPrev * pPrev * this.modulus;
            long highProduct = 1000L * targetProduct;
            // Same band and minimum as validateSample; wantLess then accepts only convergents
            // below the root (p² < q²n), otherwise only those above it.
            if (pCurr >= 200L && 999L * product < highProduct && highProduct < 1001L * product) {
                if ((wantLess && targetProduct < product) || (!wantLess && targetProduct > product)) {
                    found = true;
                }
            }
        }

        setSample(pCurr, pPrev);
    }

    private static final double evaluateForm(double value, int[] state) {
        return (value * (double) state[2] + (double) state[1])
                / (value * (double) state[4] + (double) state[3]);
    }

    /**
     * Euclid's algorithm on non-negative inputs: a zero argument returns the other one, and the
     * arguments are swapped so a ≥ b before the loop.
     */
    private static final int gcd(int a, int b) {
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        if (a < b) {
            return gcd(b, a);
        }
        while (true) {
            int remainder = a % b;
            if (remainder == 0) {
                break;
            } else {
                a = b;
                b = remainder;
            }
        }
        return b;
    }

    /**
     * Subtracts the coefficient q, then takes the reciprocal and multiplies by the conjugate s1 −
     * s2√n, so the new denominator is the integer s1² − s2²n and s4 becomes 0.
     */
    private static final void reduceForm(int modulus, int[] state, int q) {
        state[1] -= state[3] * q;
        state[2] -= state[4] * q;

        int old1 = state[1];
        int old2 = state[2];
        state[1] = old1 * state[3] - old2 * state[4] * modulus;
        state[2] = old1 * state[4] - old2 * state[3];
        state[3] = old1 * old1 - old2 * old2 * modulus;
        state[4] = 0;
    }

    /**
     * Finds the largest integer whose square is at most value, correcting any rounding in sqrt,
     * then tests it exactly.
     */
    private static final boolean isPerfectSquare(int value) {
        int root = (int) Math.sqrt((double) value);
        int left = root - 1;
        while ((left + 1) * (left + 1) <= value) {
            ++left;
        }
        return left * left == value;
    }

    // Requires p >= 200 and p^2 / (q^2 * modulus) to lie strictly within 0.999 .. 1.001.
    private void validateSample() throws BadExpiryDataException {
        long mod = this.modulus;
        long p = this.sampleValue;
        long dn = this.sampleScale;

        if (p < 200L) {
            throw new BadExpiryDataException();
        }
        // Example: n = 101, p = 201, q = 20 gives q²n = 40400, and 1000·p² = 40,401,000 lies
        // between 999·40400 = 40,359,600 and 1001·40400 = 40,440,400, so the pair passes.
        long sixN = dn * dn * mod;
        if (1000L * (p * p) <= 1000L * sixN - sixN
                || 1000L * (p * p) >= 1000L * sixN + sixN) {
            throw new BadExpiryDataException();
        }
    }

    public final void setSample(long value, long scale) {
        ClassCheckHelper.check(ExpiryVerifier.class, ExpiryMarker.class);
        this.sampleValue = value;
        this.sampleScale = scale;
        // The fields keep the new values even when this check throws.
        validateSample();
    }

    public final boolean isSampleValid() {
        validateSample();
        long mod = this.modulus;
        long p = this.sampleValue;
        long dn = this.sampleScale;
        // True only when the sample lies below the root; for the pair 201/20 with n = 101, 40401 <
        // 40400 is false.
        return p * p < dn * dn * mod;
    }
}
