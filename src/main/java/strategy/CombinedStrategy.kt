package strategy

import policy.Policy

/** The strategy of two policies. */
class CombinedStrategy(val first: Policy, val second: Policy) : Strategy
